/*
 * Extends the raw MyListPresenter with a getList that does nothing, so no request is made.
 */
package com.velmerio.fandu.presenter;

import android.view.View;

import com.velmerio.fandu.base.MyListPresenter;

public class MyPresenter  extends MyListPresenter{
    @Override
    public void getList(View bar,int page, int pagesize, Object bean) {
    }
}
