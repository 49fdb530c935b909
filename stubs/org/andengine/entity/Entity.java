// Stand-in for AndEngine's Entity: position, colour, scale and visibility, children, and modifiers run on each update.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity {
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final Color mColor = new Color(1, 1, 1);
    private float mX;
    private float mY;
    private float mScale = 1;
    private boolean mVisible = true;

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mColor.set(pRed, pGreen, pBlue);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    /**
     * Adds the child even if it is already attached elsewhere, whereas AndEngine's attachChild
     * throws IllegalStateException when the entity already has a parent.
     */
    public void attachChild(Entity pEntity) {
        mChildren.add(pEntity);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    public final void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (int i = 0; i < mEntityModifiers.size(); i++) {
            mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this);
            if (mEntityModifiers.get(i).isFinished()) {
                mEntityModifiers.remove(i--);
            }
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }
}
