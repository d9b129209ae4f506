package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Answer of RewardConfig: the reward amounts DashangPopup offers, as the text sent on as "amount"
 * (e.g. "5").
 */
public class DashangConfigBean {
    public List<String> Amounts;
}
