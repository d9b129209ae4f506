/*
 * Holds the view a presenter reports to; attachView only stores it.
 */
package com.velmerio.fandu.base;

public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V v) {
        this.view = v;

    }

}
