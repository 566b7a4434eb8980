package com.tordeza.recharge.model.base;

/**
 * The envelope of every reply: errcode 0 is success (see net.Constant), data the answer itself.
 */
public class BaseModel<T> {

    private int errcode;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public T getData() {
        return data;
    }
}
