package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velmerio.fandu.R;
import com.velmerio.fandu.bean.DashangConfigBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;

/**
 * Reward (打赏) amount chooser. The amounts come from RewardConfig; tapping one closes the sheet and
 * hands the amount to the listener, which goes on to payment.
 */
public class DashangPopup extends BottomPopupView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    MyClickListener myClickListener;
    BaseQuickAdapter<String, BaseViewHolder> moneyAdapter;

    public interface MyClickListener {
        void dashang(String money);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public DashangPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_dashang;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        moneyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ui_item_dashang) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String money) {
                holder.setText(R.id.tv_money, money + "元");
            }
        };
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dismiss();
                // The listener is read at tap time, so the post tapped last gets the reward.
                myClickListener.dashang(moneyAdapter.getData().get(position));
            }
        });
        HttpUtils.RewardConfig(new SubscriberRes<DashangConfigBean>() {
            @Override
            public void onSuccess(DashangConfigBean bean) {
                moneyAdapter.setNewInstance(bean.Amounts);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, new HashMap<>());
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        dismiss();
    }
}
