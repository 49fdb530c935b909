// Stand-in for AndEngine's FloatArrayList.
package org.andengine.util.adt.list;

import java.util.Arrays;

public class FloatArrayList implements IFloatList {
    private float[] mItems;
    private int mSize;

    public FloatArrayList(int pInitialCapacity) {
        mItems = new float[pInitialCapacity];
    }

    @Override
    public int size() {
        return mSize;
    }

    @Override
    public float get(int pIndex) {
        return mItems[pIndex];
    }

    @Override
    public void add(float pItem) {
        if (mSize == mItems.length) {
            mItems = Arrays.copyOf(mItems, mItems.length * 2 + 1);
        }
        mItems[mSize++] = pItem;
    }

    @Override
    public void set(int pIndex, float pItem) {
        mItems[pIndex] = pItem;
    }

    @Override
    public void clear() {
        mSize = 0;
    }
}
