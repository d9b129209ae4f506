package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Report categories (JuBaoConfig).
 */
public class JubaoConfigBean {
    public List<String> Reasons;
}
