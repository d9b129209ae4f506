/*
 * Holds two string lists; either stays null until assigned, since nothing initializes them.
 */
package com.velmerio.fandu.bean;

import java.util.List;

public class SearchBean {
    /**
     * HistoryList : []
     * HostList : []
     */

    public List<String> HistoryList;
    public List<String> HostList;
}
