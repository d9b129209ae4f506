package com.velmerio.fandu.network;

import java.util.List;

/**
 * One page of a paged answer: the items of this page and the total number of items.
 */
public class PageRes<T> {
    public List<T> Data;
    public int ItemCount;
}
