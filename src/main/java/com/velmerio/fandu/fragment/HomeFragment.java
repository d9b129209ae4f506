/*
 * Hosts a home screen with a header row of text labels that switch among TieziFragment children
 * shown in fl_content. Other buttons open TongzhiActivity and DarenActivity, or a FabuPopup whose
 * choice starts TieziPostActivity with a "type" extra. select keeps the children in the child
 * FragmentManager under tags tab0 to tab3, creating each one lazily and hiding the rest. current
 * records the chosen index, so onResume can bold the matching label again after resetUi has
 * cleared all of them. getMakePostConfig fetches a FatieLimitBean on setup and each time the
 * fragment is shown again, and stores it in BaseApp's util object.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.DarenActivity;
import com.velmerio.fandu.activity.TieziPostActivity;
import com.velmerio.fandu.activity.TongzhiActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.FatieLimitBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.FabuPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

public class HomeFragment extends ToolBarFragment {

    @BindView(R.id.tv_remen)
    TextView tvRemen;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_shipin)
    TextView tvShipin;
    @BindView(R.id.tv_jinghua)
    TextView tvJinghua;
    @BindView(R.id.tv_fandudaren)
    TextView tvFandudaren;
    @BindView(R.id.tv_fabu)
    ImageView tvFabu;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        getMakePostConfig();
        // immersionBar is only created here, so onHiddenChanged relies on this setup having run
        // first.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }

        immersionBar.init();

        // Offsets the header by the status-bar height so that it clears the bar ImmersionBar
        // styles.
        BarUtils.addMarginTopEqualStatusBarHeight(llHeader);

        // Starts on index 1, the same as current's initial value; the label is styled by hand
        // because select only swaps fragments.
        resetUi();
        select(1);
        tvZuixin.setTextColor(getResources().getColor(R.color.theme_black));
        tvZuixin.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        tvZuixin.setTextSize(18);


    }

    ImmersionBar immersionBar;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again: the post config is fetched again and the bar styling is
        // reapplied.
        if (!hidden) {
            getMakePostConfig();

            immersionBar.reset().init();
        }
    }


    /**
     * One handler serves every header view; each tab case resets all labels, then bolds the chosen
     * one and raises its size from 15 to 18.
     */
    @OnClick({R.id.iv_tongzhi, R.id.tv_remen, R.id.tv_shipin, R.id.tv_jinghua, R.id.tv_fabu, R.id.tv_fandudaren,R.id.tv_zuixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tongzhi:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.tv_remen:

                resetUi();
                select(0);
                tvRemen.setTextColor(getResources().getColor(R.color.theme_black));
                tvRemen.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tvRemen.setTextSize(18);
                break;

            case R.id.tv_zuixin:

                resetUi();
                select(1);
                tvZuixin.setTextColor(getResources().getColor(R.color.theme_black));
                tvZuixin.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tvZuixin.setTextSize(18);
                break;
            case R.id.tv_shipin:
                resetUi();
                select(2);
                tvShipin.setTextColor(getResources().getColor(R.color.theme_black));
                tvShipin.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tvShipin.setTextSize(18);
                break;
            case R.id.tv_jinghua:
                resetUi();
                select(3);
                tvJinghua.setTextColor(getResources().getColor(R.color.theme_black));
                tvJinghua.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tvJinghua.setTextSize(18);
                break;
            // Opens DarenActivity and highlights its label but never calls select, so current and
            // the shown child stay unchanged; onResume later moves the highlight back to the
            // current tab's label.
            case R.id.tv_fandudaren:
                startActivity(DarenActivity.class);
                resetUi();
                tvFandudaren.setTextColor(getResources().getColor(R.color.theme_black));
                tvFandudaren.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tvFandudaren.setTextSize(18);
                break;
            case R.id.tv_fabu:
                // The popup is created once and reused afterwards; isShow keeps it from being
                // opened a second time while it is showing.
                if (fabuPopup == null) {
                    fabuPopup = new FabuPopup(getContext());
                }


                if (!fabuPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(fabuPopup)
                            .show();
                }


                // The listener is replaced on every click, whether or not the popup was just
                // shown; each type from -1 to 4 is passed unchanged as the "type" extra, and any
                // other value starts nothing.
                fabuPopup.setMyClickListener(new FabuPopup.MyClickListener() {
                    @Override
                    public void click(int type) {
                        switch (type) {
                            case -1:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", -1));

                                break;
                            case 0:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", 0));

                                break;
                            case 1:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", 1));

                                break;

                            case 2:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", 2));

                                break;
                            case 3:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", 3));

                                break;
                            case 4:

                                startActivity(new Intent(getContext(), TieziPostActivity.class).putExtra("type", 4));

                                break;

                        }

                    }
                });


                break;
        }
    }

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Cached child pages; each stays null until it is found by tag or created in select.
     */
    Fragment tab0, tab1, tab2, tab3;
    /**
     * Index last passed to select, starting at 1; onResume reads it to choose which label to
     * highlight.
     */
    int current = 1;
    FabuPopup fabuPopup;

    /**
     * The tag lookup first recovers children that the FragmentManager restored after re-creation,
     * so they are reused rather than added again. Each call builds one transaction that hides
     * every existing child and shows the chosen one, creating it if needed. For an i outside 0..3,
     * current is still updated and every child is hidden, which leaves the content area empty.
     */
    public void select(int i) {
        if (tab0 == null) tab0 = getChildFragmentManager().findFragmentByTag("tab0");
        if (tab1 == null) tab1 = getChildFragmentManager().findFragmentByTag("tab1");
        if (tab2 == null) tab2 = getChildFragmentManager().findFragmentByTag("tab2");
        if (tab3 == null) tab3 = getChildFragmentManager().findFragmentByTag("tab3");
        current = i;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hiddenFragment(transaction);
        switch (i) {
            case 0:
                if (tab0 == null) {

                    tab0 = TieziFragment.getInstance("0");
                    transaction.add(R.id.fl_content, tab0, "tab0");
                }
                transaction.show(tab0);

                break;

            case 1:
                if (tab1 == null) {
                    tab1 = TieziFragment.getInstance("1");
                    transaction.add(R.id.fl_content, tab1, "tab1");
                }
                transaction.show(tab1);

                break;
            case 2:
                if (tab2 == null) {
                    tab2 = TieziFragment.getInstance("2");
                    transaction.add(R.id.fl_content, tab2, "tab2");
                }
                transaction.show(tab2);

                break;
            case 3:
                if (tab3 == null) {
                    tab3 = TieziFragment.getInstance("3");
                    transaction.add(R.id.fl_content, tab3, "tab3");
                }
                transaction.show(tab3);

                break;
        }

        // commit schedules the transaction instead of running it at once, and it throws
        // IllegalStateException if called after the fragment's state has been saved.
        transaction.commit();
    }

    /**
     * Hides every child created so far, including the one about to be shown; the later show in the
     * same transaction wins for that child.
     */
    public void hiddenFragment(FragmentTransaction transaction) {
        if (tab0 != null) {
            transaction.hide(tab0);
        }
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
    }

    /**
     * Gives every label, tvFandudaren included, the normal style of default typeface and size 15;
     * the color is theme_black in both states, so only weight and size mark the selection.
     */
    public void resetUi() {
        tvRemen.setTextColor(getResources().getColor(R.color.theme_black));
        tvRemen.getPaint().setTypeface(Typeface.DEFAULT);
        tvRemen.setTextSize(15);

        tvZuixin.setTextColor(getResources().getColor(R.color.theme_black));
        tvZuixin.getPaint().setTypeface(Typeface.DEFAULT);
        tvZuixin.setTextSize(15);


        tvShipin.setTextColor(getResources().getColor(R.color.theme_black));
        tvShipin.getPaint().setTypeface(Typeface.DEFAULT);
        tvShipin.setTextSize(15);
        tvJinghua.setTextColor(getResources().getColor(R.color.theme_black));
        tvJinghua.getPaint().setTypeface(Typeface.DEFAULT);
        tvJinghua.setTextSize(15);
        tvFandudaren.setTextColor(getResources().getColor(R.color.theme_black));
        tvFandudaren.getPaint().setTypeface(Typeface.DEFAULT);
        tvFandudaren.setTextSize(15);
    }


    @Override
    public void onResume() {
        super.onResume();
        resetUi();
        // Any current other than 0, 2 or 3 falls back to tvZuixin, for example 1 or an index out
        // of range.
        TextView label = current == 0 ? tvRemen : current == 2 ? tvShipin : current == 3 ? tvJinghua : tvZuixin;
        label.setTextColor(getResources().getColor(R.color.theme_black));
        label.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(18);


    }

    /**
     * Sends an empty parameter map; on success the returned FatieLimitBean replaces the value held
     * by BaseApp's util object.
     */
    public void getMakePostConfig() {
        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.MakePostConfig(new SubscriberRes<FatieLimitBean>() {
            @Override
            public void onSuccess(FatieLimitBean data) {

                BaseApp.getmUtil().setFatiexianzhi(data);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        }, map);
    }
}
