/*
 * Wraps one nested nameValuePairs object whose fields mirror the keys in the sample above. These
 * cover token strings, openid, a ret status code, several cost figures and expiry values.
 */
package com.velmerio.fandu.bean;

public class qqBean {


    /**
     * nameValuePairs : {"ret":0,"pay_token":"PAY_TOKEN_PLACEHOLDER","pf":"openmobile_android","query_authority_cost":468,"authority_cost":-13,"openid":"OPENID_PLACEHOLDER","expires_in":7776000,"pfkey":"PFKEY_PLACEHOLDER","msg":"","access_token":"ACCESS_TOKEN_PLACEHOLDER","login_cost":98,"expires_time":1578483768000}
     */

    public NameValuePairsEntity nameValuePairs;

    /**
     * Inner class, not static, so creating one directly needs an enclosing qqBean instance.
     */
    public class NameValuePairsEntity {
        /**
         * ret : 0
         * pay_token : PAY_TOKEN_PLACEHOLDER
         * pf : openmobile_android
         * query_authority_cost : 468
         * authority_cost : -13
         * openid : OPENID_PLACEHOLDER
         * expires_in : 7776000
         * pfkey : PFKEY_PLACEHOLDER
         * msg :
         * access_token : ACCESS_TOKEN_PLACEHOLDER
         * login_cost : 98
         * expires_time : 1578483768000
         */

        public int ret;
        public String pay_token;
        public String pf;
        public int query_authority_cost;
        public int authority_cost;
        public String openid;
        public int expires_in;
        public String pfkey;
        public String msg;
        public String access_token;
        public int login_cost;
        /**
         * expires_time must be a long because the sample value exceeds the int range, while
         * expires_in fits in an int.
         */
        public long expires_time;
    }
}
