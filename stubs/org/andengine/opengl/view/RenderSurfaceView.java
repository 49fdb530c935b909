// Stand-in for AndEngine's RenderSurfaceView: draws nothing; turns each MotionEvent into TouchEvents in scene coordinates for the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * Extends plain View, unlike AndEngine's GLSurfaceView-based one.
 */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setRenderer(Engine pEngine) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent) {
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                fire(TouchEvent.ACTION_DOWN, pMotionEvent, pMotionEvent.getActionIndex());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                fire(TouchEvent.ACTION_UP, pMotionEvent, pMotionEvent.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
                    fire(pMotionEvent.getActionMasked(), pMotionEvent, i);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void fire(int pAction, MotionEvent pMotionEvent, int pPointerIndex) {
        Camera camera = mEngine.getEngineOptions().getCamera();
        // Scales view pixels straight to camera size, ignoring camera position: x 540 on a
        // 1080-wide view, 480-wide camera gives 240.
        mEngine.onTouchEvent(new TouchEvent(pAction, pMotionEvent.getPointerId(pPointerIndex),
                pMotionEvent.getX(pPointerIndex) * camera.getWidth() / getWidth(),
                pMotionEvent.getY(pPointerIndex) * camera.getHeight() / getHeight()));
    }
}
