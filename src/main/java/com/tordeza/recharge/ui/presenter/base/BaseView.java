/*
 * Callback pair keyed by requestId: onSuccess carries data, onError an int code.
 */
package com.tordeza.recharge.ui.presenter.base;

public interface BaseView {
    void onSuccess(Object data, int requestId);

    void onError(int code, int requestId);
}
