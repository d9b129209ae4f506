package com.velmerio.fandu.view;

/**
 * List screen that also receives a whole response (summary fields beside the rows) through model.
 */
public interface EntityArrayView<T, D> extends ArrayView<T> {

    void model(D data);
}
