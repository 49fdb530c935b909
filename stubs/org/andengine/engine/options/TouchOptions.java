// Stand-in for AndEngine's TouchOptions; the surface view always hands on every finger.
package org.andengine.engine.options;

public class TouchOptions {
    public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
    }
}
