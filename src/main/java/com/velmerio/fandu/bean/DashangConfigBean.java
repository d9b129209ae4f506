package com.velmerio.fandu.bean;

/**
 * Answer of RewardConfig. No caller reads a field of it.
 */
public class DashangConfigBean {
}
