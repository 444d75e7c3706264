/*
 * Wraps the map returned by the payment call, copying its resultStatus, result and memo entries
 * into read-only fields; a key absent from the map leaves its getter returning null.
 */
package com.cylebex.lanmei.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 answers: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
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

    public String getMemo() {
        return memo;
    }
}
