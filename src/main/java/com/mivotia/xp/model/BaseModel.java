/*
 * Holds a result code and message, with a success test on the code.
 */
package com.mivotia.xp.model;

import android.text.TextUtils;

import com.mivotia.xp.basedata.ProguardKeep;

public class BaseModel implements ProguardKeep {

    public String code;
    public String message;


    /**
     * True only when code is exactly "0"; a null code gives false.
     */
    public boolean isSuccess() {
        return TextUtils.equals(code, "0");
    }
}
