package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Reasons offered for banning a user from a family.
 */
public class FengjinReasonBean {
    public List<String> Reasons;
}
