/*
 * Bottom popup that lists the strings passed to its constructor in a RecyclerView. Tapping a row
 * hands that string to the registered MyClickListener and closes the popup, while the cancel
 * button closes it with no callback. The list reaches the adapter only in onCreate, after the
 * views are bound.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.ShensuTypeAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ShensuTypePopup extends BottomPopupView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    ShensuTypeAdapter shensuTypeAdapter;
    MyClickListener myClickListener;
    /**
     * The constructor overwrites this with its argument, so the initial empty list is never shown.
     */
    List<String> typeList = new ArrayList<>();

    public ShensuTypePopup(@NonNull Context context, List<String> datas) {
        super(context);
        // Stores the caller's list reference as it is, and onCreate later gives it to the adapter.
        typeList = datas;
    }

    /**
     * Must be set before any row is tapped, because the row handler calls it without a null check.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_shensuleixing;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        shensuTypeAdapter = new ShensuTypeAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(shensuTypeAdapter);
        // setNewInstance makes typeList the adapter's data, and the notify call that follows
        // redraws the rows.
        shensuTypeAdapter.setNewInstance(typeList);
        shensuTypeAdapter.notifyDataSetChanged();
        shensuTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Reads the row's string back from the adapter at position i, reports it, then
                // dismisses the popup.
                myClickListener.click(shensuTypeAdapter.getData().get(i));
                dismiss();
            }
        });

    }

    /**
     * Cancel closes the popup without calling myClickListener.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface MyClickListener {
        void click(String item);
    }
}
