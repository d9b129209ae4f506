package com.velmerio.fandu.bean;

/**
 * Event: the network connection came or went.
 */
public class NetworkBean {
    public boolean IsNetworkConn;
}
