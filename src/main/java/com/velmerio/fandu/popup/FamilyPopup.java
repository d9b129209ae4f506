/*
 * Shows a bottom sheet listing families and reports the tapped one to a listener. onCreate binds
 * the views, puts a Family2Adapter on the list and installs its item listener. It then starts one
 * AllFamilyList request whose success fills the adapter. Until that response arrives the list is
 * empty and no item can be tapped, and setMyClickListener must be called before any tap.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.Family2Adapter;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.FamilysBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the family a new post goes to, from the families the user follows (AllFamilyList type
 * "0"). A tap hands on the family's Id and name and closes the sheet.
 */
public class FamilyPopup extends BottomPopupView {

    /**
     * Assigned by FamilyPopup_ViewBinding during ButterKnife.bind and cleared by its unbind().
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created in onCreate; both the item listener and the network callback read it.
     */
    Family2Adapter family2Adapter;
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(String id, String name);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public FamilyPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_family;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        family2Adapter = new Family2Adapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(family2Adapter);
        family2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which is the Data list from the
                // latest successful response.
                FamilyBean familyBean = family2Adapter.getData().get(position);
                // The sheet is asked to close before the listener runs.
                dismiss();
                myClickListener.click(familyBean.Id, familyBean.FamilyName);
            }
        });
        // The request asks for page 1 with up to 1000 entries, and this popup never requests a
        // further page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", 1000);
        map.put("type", "0");
        // Sent once per onCreate; the result reaches the adapter only through onSuccess.
        HttpUtils.AllFamilyList(new SubscriberRes<FamilysBean>() {
            @Override
            public void onSuccess(FamilysBean familysBean) {
                // setNewInstance replaces the adapter's list with Data, so a later response
                // overwrites rather than appends.
                family2Adapter.setNewInstance(familysBean.Data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only the cancel view lands here; list taps dismiss through the item listener instead.
        dismiss();
    }
}
