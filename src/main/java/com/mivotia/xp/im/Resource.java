/*
 * Result wrapper that IMManager's LiveData emits once an SDK callback finishes.
 */
package com.mivotia.xp.im;

/**
 * 一次操作的结果: 状态、数据和出错时的错误码
 */
public class Resource<T> {
    public Status status;
    /**
     * May be null or a fallback value on error.
     */
    public T data;
    /**
     * 0 on success; on error, the SDK's numeric error value.
     */
    public int code;

    public Resource(Status status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0);
    }

    public static <T> Resource<T> error(int code, T data) {
        return new Resource<>(Status.ERROR, data, code);
    }
}
