/*
 * Copies the resultStatus, result and memo entries of a payment result map into public string
 * fields.
 */
package com.mivotia.xp.util;

import java.util.Map;

/**
 * 支付宝支付结果（payV2 返回的 Map：resultStatus、result、memo）
 */
public class PayResult {

    public String resultStatus;//9000 为支付成功
    public String result;
    public String memo;

    /**
     * A null map leaves all three fields null, and keys missing from the map also give null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
