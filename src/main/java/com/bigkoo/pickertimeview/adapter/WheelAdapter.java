package com.bigkoo.pickertimeview.adapter;

/**
 * 滚轮适配器
 */
public interface WheelAdapter<T> {

    /**
     * getItem and indexOf map between wheel positions and items in both directions.
     */
    T getItem(int index);

    int indexOf(T o);

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

}
