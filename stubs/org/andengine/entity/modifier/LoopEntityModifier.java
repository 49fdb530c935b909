// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier until it is unregistered.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        // Time past the inner end is lost; AndEngine carries it over.
        mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
        if (mEntityModifier.isFinished()) {
            mEntityModifier.reset();
        }
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mEntityModifier.reset();
    }
}
