/*
 * Minimal toolbar fragment that only supplies a content layout, the shared smart-common one; it
 * builds no presenter and gives a null title.
 */
package com.velmerio.fandu.fragment;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarFragment;

public class DemoFragment extends ToolBarFragment{
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_smart_common;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
