// Stand-in for AndEngine's IUpdateHandler: called by the Engine on every step.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
