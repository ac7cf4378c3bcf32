/*
 * Response envelope carrying one data object, a status code and message text.
 */
package com.mivotia.xp.network.response;

/**
 * detail:服务器基准返回类型
 */
public class BaseResponse<T> {
    public String code;
    public T data;
    public String message;
}
