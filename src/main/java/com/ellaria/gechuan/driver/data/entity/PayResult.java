/*
 * Parses a payment result string and keeps only the resultStatus value.
 */
package com.ellaria.gechuan.driver.data.entity;

/**
 * 支付宝支付结果，由 PayTask.pay 返回的 "resultStatus={9000};memo={...};result={...}" 解析而来
 */
public class PayResult {

    private static final String KEY_RESULT_STATUS = "resultStatus=";

    /** 结果码：9000 成功，8000 处理中，6001 用户取消，其它为失败 */
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Every ';'-separated item is checked, so the last resultStatus item wins. A null input,
        // or one with no such item, leaves resultStatus null.
        for (String item : rawResult.split(";")) {
            if (item.startsWith(KEY_RESULT_STATUS)) {
                resultStatus = value(item.substring(KEY_RESULT_STATUS.length()));
            }
        }
    }

    /** 去掉值两端的花括号 */
    private static String value(String content) {
        int start = content.indexOf('{');
        int end = content.lastIndexOf('}');
        // For "{9000}" this returns 9000. Without a brace pair after the key, the text comes back
        // unchanged.
        return start >= 0 && end > start ? content.substring(start + 1, end) : content;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
