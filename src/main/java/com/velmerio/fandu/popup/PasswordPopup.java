/*
 * Collects a pay password in one text field and reports it as soon as the text is exactly six
 * characters long. The text watcher added in onCreate is the only way a value leaves the popup.
 * The close icon only dismisses. Callers register a MyLickListener before showing the popup,
 * because the watcher calls it without a null check.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Pay password entry. As soon as six digits are typed the popup closes and hands them on.
 */
public class PasswordPopup extends CenterPopupView {

    @BindView(R.id.et_password)
    EditText etPassword;
    MyLickListener myLickListener;

    public interface MyLickListener {
        void enterPassword(String password);
    }

    public void setMyLickListener(MyLickListener myLickListener) {
        this.myLickListener = myLickListener;
    }

    public PasswordPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding fills etPassword, so it has to come before the watcher is added.
        ButterKnife.bind(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of six triggers the callback. Typing the sixth digit fires
                // it, but a paste that jumps from five to seven characters does not.
                if (s.length() == 6) {
                    dismiss();
                    myLickListener.enterPassword(s.toString());
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        dismiss();
    }
}
