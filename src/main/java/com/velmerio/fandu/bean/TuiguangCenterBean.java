/*
 * Holds MyQrCode, TjUserCode, ObtainedAmount as text (0.98 in the sample) and a YaoqingUserBean
 * list. Unlike YaoqingUsersBean, it has no paging counters.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class TuiguangCenterBean {


    /**
     * MyQrCode : xxxxxxxxxxx
     * InvitationList : [{"HeadUrl":"xx","NickName":"xx","UserId":"xxxxxxxxxxxxxxxx","CreateDate":"xxxxxxxx"}]
     * TjUserCode : xxxxxxxxxxx
     * ObtainedAmount : 0.98
     */

    public String MyQrCode;
    public String TjUserCode;
    public String ObtainedAmount;
    public List<YaoqingUserBean> InvitationList;


}
