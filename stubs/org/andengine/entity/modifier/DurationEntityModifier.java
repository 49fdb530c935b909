// Stand-in for AndEngine's DurationEntityModifier: a modifier that sets a value from the part of its duration that has passed.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private float mSecondsElapsed;

    protected DurationEntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        // Once finished, used is 0 but onSetValue still runs at 1; AndEngine returns 0 untouched.
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onSetValue(pEntity, mSecondsElapsed / mDuration);
        return used;
    }

    @Override
    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
    }

    protected static float between(float pFrom, float pTo, float pPercentageDone) {
        return pFrom + (pTo - pFrom) * pPercentageDone;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
