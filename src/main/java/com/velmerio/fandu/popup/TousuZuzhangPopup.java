/*
 * Shows a family's managers in a list and lets the user pick one. The caller's manager list feeds
 * the adapter in onCreate. The adapter's item listener reads the tapped row and passes its
 * manager's ids to the caller through MyClickListener. The cancel button only closes the sheet.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.FamilyManager2Adapter;
import com.velmerio.fandu.bean.FamilyManagerBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the family manager to complain about. A tap hands on the manager's user id and nickname
 * and closes the sheet.
 */
public class TousuZuzhangPopup extends BottomPopupView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Built in onCreate, so it is null before the popup is first created.
     */
    FamilyManager2Adapter familyManager2Adapter;
    /**
     * Empty while the caller's manager list has not arrived.
     */
    List<FamilyManagerBean> managers = new ArrayList<>();
    /**
     * The caller's handler. A row tap calls it without a null check, so it must be set before the
     * sheet is shown.
     */
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(String userid, String username);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public TousuZuzhangPopup(Context context, List<FamilyManagerBean> managers) {
        super(context);
        // A null list is ignored, and the empty default list stays, so the sheet shows no rows
        // instead of failing.
        if (managers != null) {
            this.managers = managers;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_tousuzuzhang;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // An anonymous subclass reuses the adapter's row binding and changes only the complaint
        // button.
        familyManager2Adapter = new FamilyManager2Adapter() {
            @Override
            protected void convert(BaseViewHolder helper, FamilyManagerBean item) {
                super.convert(helper, item);
                // A choice row has no complaint button.
                helper.setGone(R.id.tv_tousu, true);
            }
        };
        // The layout manager is set before the adapter so the rows lay out in a vertical list.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(familyManager2Adapter);
        // An empty list gives an empty sheet, and there is no placeholder text.
        familyManager2Adapter.setNewInstance(managers);
        familyManager2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row before dismiss() runs, taking it from the adapter's current data
                // at the tapped position.
                FamilyManagerBean manager = familyManager2Adapter.getData().get(position);
                dismiss();
                // Passes the manager's user id, not the row's own id, and the nickname shown for
                // it.
                myClickListener.click(manager.ManagerUserId, manager.NickName);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // The only other control: it closes the sheet without calling the listener.
        dismiss();
    }
}
