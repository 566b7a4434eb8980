/*
 * Splits the raw result text into key={value} parts and keeps only the resultStatus and result
 * values, exposed through getters.
 */
package com.tordeza.recharge.utils.alipay;

/**
 * 支付宝同步返回的结果串：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Reads each key={value} part; a value may itself hold braces or ';'. A missing part stays
     * null.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        int start = 0;
        while (start < rawResult.length()) {
            int open = rawResult.indexOf("={", start);
            if (open < 0) {
                break;
            }
            String key = rawResult.substring(start, open).trim();
            // Scanning starts on the opening brace, so depth is 1 there and the loop stops at its
            // matching brace: in "resultStatus={9000};memo={}" the value is "9000". An unmatched
            // brace lets close reach the end, and the value runs to the end.
            int depth = 0;
            int close = open + 1;
            for (; close < rawResult.length(); close++) {
                char c = rawResult.charAt(close);
                if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    break;
                }
            }
            String value = rawResult.substring(open + 2, Math.min(close, rawResult.length()));
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
            // The search begins after the closing brace, so a ';' inside a value does not end the
            // part.
            int next = rawResult.indexOf(';', close);
            if (next < 0) {
                break;
            }
            start = next + 1;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
