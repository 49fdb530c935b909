// Stand-in for AndEngine's IEntityModifier: changes an entity over time; returns the seconds it used.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
    float onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();
}
