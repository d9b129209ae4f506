package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Block (拉黑) chooser for a comment's author: 1 hides the author's posts and comments from me, 2
 * stops the author from chatting with me. The chosen type is sent as BlockUser's type.
 */
public class LaheiPopup extends BottomPopupView {

    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public LaheiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_lahei;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * The sheet closes first; tv_cancel only closes it.
     */
    @OnClick({R.id.tv_pingbi, R.id.tv_jinzhi_siliao, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_pingbi:
                myClickListener.click(1);
                break;
            case R.id.tv_jinzhi_siliao:
                myClickListener.click(2);
                break;
        }
    }
}
