/*
 * List presenter contract: getList loads one page of size items, with a free-form param object.
 */
package com.velmerio.fandu.base;

import android.view.View;

import com.velmerio.fandu.view.ArrayView;

public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View view, int page, int size,Object param);

}
