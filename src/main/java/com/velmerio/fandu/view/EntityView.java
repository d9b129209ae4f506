package com.velmerio.fandu.view;

/**
 * Screen that shows one result delivered by its presenter.
 */
public interface EntityView<T> {

    void model(T data);
}
