/*
 * Status codes compared against the code field of response bodies. AbstractDisposableCallBack
 * assigns ERROR, NET_ERROR, OTHER_IO and JSON_ERROR on the client when a request fails before any
 * body is read. SERVER and ARGUMENTS are integer HTTP-style statuses.
 */
package com.mivotia.xp.network.response;

public class HttpErrorCode {
    //成功
    public static final String SUCCESS = "0";
    //token过期
    public static final String TOKEN_FAILED = "2";
    //冻结账号
    public static final String FREEZE_ACCOUNT = "3";
    //内部错误
    public static final String ERROR = "-1";
    //超时
    public static final String SOCKET_TIME_OUT = "-2";
    //未知错误
    public static final String EMPTY = "0";
    //未连接网络
    public static final String NET_ERROR = "-3";
    //其他读写错误
    public static final String OTHER_IO = "-4";
    //json解析出错
    public static final String JSON_ERROR = "-5";
    //服务内部错误500,code == 500;
    //参数错误，code == 499;

    public static final int SERVER = 500;
    public static final int ARGUMENTS = 499;

}
