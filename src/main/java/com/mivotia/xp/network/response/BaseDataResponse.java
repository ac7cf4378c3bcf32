/*
 * Response envelope whose data is a list, with a status code and msg text.
 */
package com.mivotia.xp.network.response;

import java.util.List;

public class BaseDataResponse<T> {
    public List<T> data;
    public String code;
    public String msg;
}
