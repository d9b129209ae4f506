/*
 * Wallet screen in two parts: the swipe-refresh base lists QianbaoBean records through
 * QianbaojiluAdapter and QianbaojiluPresenter. As an EntityArrayView, the same screen also takes a
 * MyQianbaoBean in model to show the balance. presenter.getData runs on every onResume, and the
 * two links open withdrawal and wallet management without closing this screen, so coming back from
 * either reloads the data.
 */
package com.velmerio.fandu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.QianbaojiluAdapter;
import com.velmerio.fandu.base.MySwipeRefreshActivity;
import com.velmerio.fandu.bean.MyQianbaoBean;
import com.velmerio.fandu.bean.QianbaoBean;
import com.velmerio.fandu.presenter.QianbaojiluPresenter;
import com.velmerio.fandu.view.EntityArrayView;

/**
 * 我的钱包: the balance above the wallet's records, with the way to withdrawal and to wallet
 * management.
 */
public class QianbaoActivity extends MySwipeRefreshActivity<QianbaojiluPresenter, QianbaojiluAdapter, QianbaoBean> implements EntityArrayView<QianbaoBean, MyQianbaoBean> {

    /**
     * Filled only by model; it keeps whatever the layout shows until the first MyQianbaoBean
     * arrives.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qianbao;
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // super runs first: the adapter must exist before the empty layout is set on it.
        adapter.setEmptyView(R.layout.ui_empty_zanwuneirong);
    }

    /**
     * The balance is read again on each return, e.g. after a withdrawal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData();
    }

    @Override
    public void model(MyQianbaoBean data) {
        // The amount is joined to the currency sign as it is, with no rounding or padding; an
        // Amount of 12.5 shows ￥12.5.
        tvMoney.setText("￥" + data.Amount);
    }

    @OnClick({R.id.tv_tixian, R.id.tv_guanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                // This screen stays on the stack, so returning from withdrawal fires onResume and
                // reads the data again.
                startActivity(TixianActivity.class);
                break;
            case R.id.tv_guanli:
                startActivity(QianbaoGuanliActivity.class);
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected QianbaojiluAdapter provideAdapter() {
        return new QianbaojiluAdapter();
    }

    @Override
    public QianbaojiluPresenter createPresenter() {
        return new QianbaojiluPresenter();
    }
}
