// Stand-in for AndEngine's TouchEvent: one finger's down, move, up or cancel in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final int mAction;
    private final int mPointerID;
    private final float mX;
    private final float mY;

    /**
     * A new object with no MotionEvent behind it; AndEngine pools them and keeps the MotionEvent.
     */
    public TouchEvent(int pAction, int pPointerID, float pX, float pY) {
        mAction = pAction;
        mPointerID = pPointerID;
        mX = pX;
        mY = pY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
