/*
 * Keeps a list of editable option rows and stores each row's typed text in its bean. For each row,
 * convert sets a numbered hint, hides the delete icon on the first two rows and fills in any saved
 * text. It then attaches a watcher that copies every edit back into getData() and calls
 * enterTextListener.
 */
package com.velmerio.fandu.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.XuanxianBean;
import com.velmerio.fandu.utils.StringUtil;

public class XuanxiangAdapter extends BaseQuickAdapter<XuanxianBean, BaseViewHolder> {

    EnterTextListener enterTextListener;
    public void setEnterTextListener(EnterTextListener enterTextListener) {
        this.enterTextListener = enterTextListener;
    }

    public interface EnterTextListener {
        void enterText();
    }

    public XuanxiangAdapter() {
        super(R.layout.ui_popup_faka_xuanxiang_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, XuanxianBean item) {
        helper.setIsRecyclable(false);
        EditText editText = helper.getView(R.id.et_content);
        // Hints count from 1, so the row at adapter position 2 shows "选项3".
        editText.setHint("选项"+(helper.getAdapterPosition()+1));

        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(item.name)) {
            editText.setText(item.name);
        }

        // The watcher is added after setText, so filling in saved text during binding is not
        // reported as an edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editText.getText().toString();
                // The bean is looked up by the holder's current position, so the edit lands on the
                // row as it stands after any inserts or removals.
                getData().get(helper.getAdapterPosition()).name = content;
                // enterTextListener must be set before the user types, because it is called on
                // every change without a check.
                enterTextListener.enterText();
            }
        });

    }

}
