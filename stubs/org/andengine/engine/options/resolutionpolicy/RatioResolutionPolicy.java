// Stand-in for AndEngine's RatioResolutionPolicy; with no renderer the surface view simply fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
