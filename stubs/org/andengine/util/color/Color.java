// Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
package org.andengine.util.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color RED = new Color(1, 0, 0);

    /**
     * No alpha channel, unlike AndEngine's Color, which also stores alpha.
     */
    private float mRed;
    private float mGreen;
    private float mBlue;

    public Color(float pRed, float pGreen, float pBlue) {
        set(pRed, pGreen, pBlue);
    }

    public void set(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }
}
