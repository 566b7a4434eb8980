/*
 * Callback with one method that receives the index of the selected item.
 */
package com.bigkoo.pickertimeview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
