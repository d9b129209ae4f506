/*
 * Turns the map an Alipay authorisation returns into plain fields. resultStatus is read straight
 * from its key. The other four fields come from splitting "result" on "&" and cutting each pair at
 * its first "=".
 */
package com.velmerio.fandu.bean;

import java.util.Map;

/**
 * Result of an Alipay authorisation. The SDK's map holds "resultStatus" ("9000" on success) and
 * "result", a "&"-joined list of key=value pairs that holds result_code, auth_code,
 * alipay_open_id and user_id.
 */
public class AuthResult {
    public String resultStatus;
    public String resultCode;
    public String authCode;
    public String alipayOpenId;
    public String userId;

    /**
     * removeBrackets strips the braces or quotes that may wrap each value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = unwrap(rawResult.get("resultStatus"), removeBrackets);
        String result = rawResult.get("result");
        // Without a "result" entry only resultStatus is set.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Only the first "=" splits the pair, so "auth_code=a=b" yields key auth_code and
            // value "a=b".
            int eq = pair.indexOf('=');
            // Fragments with no "=" are skipped rather than failing the parse.
            if (eq < 0) {
                continue;
            }
            String value = unwrap(pair.substring(eq + 1), removeBrackets);
            // Unknown keys are ignored; if a key repeats, the last pair wins.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Strips at most one character from each end, checked independently. "{abc}" becomes abc,
     * "\"x\"" becomes x, and "{x\"" becomes x.
     */
    private static String unwrap(String value, boolean removeBrackets) {
        if (!removeBrackets || value == null) {
            return value;
        }
        if (value.startsWith("{") || value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("}") || value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
