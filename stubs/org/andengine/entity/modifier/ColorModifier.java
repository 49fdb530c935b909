// Stand-in for AndEngine's ColorModifier: fades an entity's colour from one to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

public class ColorModifier extends DurationEntityModifier {
    private final Color mFromColor;
    private final Color mToColor;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        super(pDuration);
        mFromColor = pFromColor;
        mToColor = pToColor;
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentageDone) {
        pEntity.setColor(between(mFromColor.getRed(), mToColor.getRed(), pPercentageDone),
                between(mFromColor.getGreen(), mToColor.getGreen(), pPercentageDone),
                between(mFromColor.getBlue(), mToColor.getBlue(), pPercentageDone));
    }
}
