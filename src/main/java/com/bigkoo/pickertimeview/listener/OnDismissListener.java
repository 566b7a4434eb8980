/*
 * Callback with one method that receives an arbitrary object when something is dismissed.
 */
package com.bigkoo.pickertimeview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
