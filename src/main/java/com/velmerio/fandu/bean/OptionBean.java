package com.velmerio.fandu.bean;

/**
 * A poll option.
 */
public class OptionBean {
    public String Id;
    public String Option;
    public String VoteNums;
    /**
     * Chosen by the user; the screen also sets it while voting.
     */
    public boolean IsChoice;
}
