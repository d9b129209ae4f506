/*
 * Shows a centered popup where the user types text into etContent and submits it through
 * HttpUtils.ApplyTalent, while the close button only dismisses it. Fields and click handlers are
 * bound in onCreate, so they are null before that point.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

public class ShenqingDarenPopup extends CenterPopupView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_shenqing_now)
    TextView tvShenqingNow;

    public ShenqingDarenPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_shenqing_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_shenqing_now:
                // The text is read here, before the field is cleared below, so the request still
                // carries what the user typed.
                String content = etContent.getText().toString();
                // Empty input only shows a warning and leaves the popup open, and no request is
                // sent.
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请输入申请达人的宣言");
                } else {
                    // The popup is dismissed and the field emptied before the request is made. The
                    // result therefore reaches the user only through a toast, not inside the
                    // popup.
                    dismiss();
                    etContent.setText("");
                    // The request body has a single key, content, holding the typed text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("content", content);
                    HttpUtils.ApplyTalent(new SubscriberRes() {
                        // Only the success case shows a message from this code.
                        @Override
                        public void onSuccess(Object o) {
                            ToolsUtils.showSuccess("已提交申请");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, map);
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_daren_shenqing;
    }
}
