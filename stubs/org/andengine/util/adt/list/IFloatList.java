// Stand-in for AndEngine's IFloatList: a growable list of primitive floats.
package org.andengine.util.adt.list;

public interface IFloatList {
    int size();

    float get(int pIndex);

    void add(float pItem);

    void set(int pIndex, float pItem);

    void clear();
}
