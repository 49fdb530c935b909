// Stand-in for AndEngine's AudioOptions; the machine plays no audio, so the switch changes nothing.
package org.andengine.engine.options;

public class AudioOptions {
    public void setNeedsSound(boolean pNeedsSound) {
    }
}
