/*
 * Shared reply envelope with status, message, error, session, token and count fields, plus typed
 * data.
 */
package com.velmerio.fandu.network;

public class BaseEntityRes<T> {
    public String SessionId;
    public int recordCount;
    public int code;
    public String message;
    public String error;
    public String Token;
    public T data;
}
