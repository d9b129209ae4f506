package com.velmerio.fandu.bean;

public class UserCashBean {

    /**
     * Amount : 1
     * LockAmount : ssss
     * IsSetPayPassWord : true
     * IsBindWeChat : true
     * CachConfig : {"CashTips":"ffccx","Min":1,"ServiceFeeWC":1.01,"Max":1,"ServiceFeeAl":1.11,"Multiple":1}
     * IsBindAli : true
     */

    public String Amount;
    public String LockAmount;
    public boolean IsSetPayPassWord;
    public boolean IsBindWeChat;
    public CachConfigEntity CachConfig;
    public boolean IsBindAli;

    /**
     * A non-static inner class, so each instance needs an enclosing UserCashBean and holds a
     * reference to it.
     */
    public class CachConfigEntity {
        /**
         * CashTips : ffccx
         * Min : 1.0
         * ServiceFeeWC : 1.01
         * Max : 1.0
         * ServiceFeeAl : 1.11
         * Multiple : 1.0
         */

        public String CashTips;
        /**
         * These are doubles, so whole numbers in the JSON arrive as doubles. The sample Min 1
         * reads as 1.0.
         */
        public double Min;
        public double ServiceFeeWC;
        public double Max;
        public double ServiceFeeAl;
        public double Multiple;

    }
}
