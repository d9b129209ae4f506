package com.velmerio.fandu.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Explains why a permission is asked for while the system request is on screen. It has no button:
 * the caller dismisses it when the request returns.
 */
public class QuanxianPopup extends CenterPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    String title, content;

    public QuanxianPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_quanxian;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        showTitleContent();
    }

    /**
     * Callers set the texts before the first show, when the views are not bound yet, so they are
     * kept and shown once the popup is created. type is 0 at every caller and changes nothing.
     */
    public void setTitleContent(String title, String content, int type) {
        this.title = title;
        this.content = content;
        if (tvTitle != null) {
            showTitleContent();
        }
    }

    private void showTitleContent() {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
