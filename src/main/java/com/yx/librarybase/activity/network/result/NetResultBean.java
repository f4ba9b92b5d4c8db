/*
 * Generic holder for the code, message and data fields that subclasses extend with their own reply
 * fields. All three fields have getters only, so they keep the values they were filled with.
 */
package com.yx.librarybase.activity.network.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The envelope of every server answer: {"code": ..., "message": ..., "data": ...}.
 * Code 200 is success (IBaseConstant.NET_SUCCESS_CODE).
 */
public class NetResultBean<T> implements Parcelable {

    private int code;
    private String message;
    /**
     * Typed by the subclass or the declared type argument. It is null when nothing filled it.
     */
    private T data;

    public NetResultBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
