package com.velmerio.fandu.view;

/**
 * Screen told only that its action succeeded.
 */
public interface StateView {

    void success();
}
