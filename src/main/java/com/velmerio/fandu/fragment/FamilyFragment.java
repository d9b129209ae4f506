/*
 * Hosts the family screen: a search box, a create button and two swiping pages, one per tab,
 * backed by FamilySubFragment with type "0" and FamilySub2Fragment with type "1".
 * initAllMembersView runs once the views are bound. It sets the status bar, wires the tabs to the
 * pager and attaches the search listeners. A search submitted from the keyboard is broadcast on
 * EventBus as an AllConditionBean with flag 2, which both pages pick up to reload. The create
 * button asks the server for its creation config and then either opens FamilyCreateActivity or
 * shows a VIP tip popup.
 */
package com.velmerio.fandu.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FamilyCreateActivity;
import com.velmerio.fandu.adapter.MyViewPagerAdapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.CreateFamilyConfigBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.popup.CreateFamilyVipTipPopup;
import com.velmerio.fandu.popup.RealNamePopup;
import com.velmerio.fandu.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FamilyFragment extends ToolBarFragment {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_jiazu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    //顶部状态栏
    ImmersionBar immersionBar;

    /**
     * Clicks on both the clear icon and the create button arrive here through the binding; the
     * view id picks the branch.
     */
    @OnClick({R.id.iv_clear, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text also fires the watcher's afterTextChanged, which hides the
                // icon as well; hiding it here keeps the icon state right without depending on
                // that.
                etContent.setText(null);
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_create:
                // The config request is sent with an empty parameter map.
                HashMap<String, Object> params = new HashMap<>();
                HttpUtils.CreateFamilyConfig(new SubscriberRes<CreateFamilyConfigBean>() {
                    @Override
                    public void onSuccess(CreateFamilyConfigBean data) {
                        // There are three outcomes. If VIP is not required, the create screen
                        // opens. If it is required and the user is VIP, the create screen also
                        // opens. If it is required and the user is not VIP, the tip popup is
                        // shown.
                        if (data.IsNeedVip) {
                            //需要判断vip
                            if (data.IsVip) {
                                startActivity(FamilyCreateActivity.class);
                            }else{
                                // The popup is built on first need and reused. It is shown only
                                // when it is not already on screen, so repeated taps don't stack
                                // copies.
                                if (createFamilyVipTipPopup == null) {
                                    createFamilyVipTipPopup = new CreateFamilyVipTipPopup(getContext());
                                }
                                if(!createFamilyVipTipPopup.isShow()){
                                    new XPopup.Builder(getContext())
                                            .asCustom(createFamilyVipTipPopup)
                                            .show();
                                }
                            }
                        } else {
                            //不需要判断vip
                            startActivity(FamilyCreateActivity.class);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, params);
                break;
        }
    }

    /**
     * Never assigned in this class, so both pages are created with a null search key until a
     * search is submitted.
     */
    String searchKey;

    private void initTabLayout() {
        // A selected tab gets a custom tab view and an unselected one loses it; reselecting the
        // current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * For a selected tab, a fresh styled TextView is inflated, marked selected, given the tab's
     * text and set as the custom view. For an unselected tab the custom view is dropped, so the
     * tab reverts to its default look. A new view is inflated on every selection.
     */
    private void initUpData(TabLayout.Tab tab, boolean b) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (b) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            immersionBar
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        //状态栏透明和间距处理
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // The tab listener is registered before tabs are added and the pager is attached, so it is
        // in place for any selection those steps make.
        initTabLayout();
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        // Page 0 is the FamilySubFragment with type "0" and page 1 is the FamilySub2Fragment with
        // type "1"; each page carries its type in its arguments.
        myViewPagerAdapter.addFragment(FamilySubFragment.getInstance(searchKey, "0"), "我的家族");
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(FamilySub2Fragment.getInstance(searchKey, "1"), "家族列表");
        tabLayout.addTab(tabLayout.newTab());
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        // Ties the tabs to the pager, so tapping a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the trimmed text is non-empty; for example, three
                // spaces count as empty and hide it.
                if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; any
                // other action returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AllConditionBean allConditionBean = new AllConditionBean();
                    allConditionBean.setSearchkey(etContent.getText().toString().trim());
                    // Flag 2 is the value both pages' setSearchKey subscribers check for; they
                    // ignore beans with any other flag.
                    allConditionBean.setFlag(2);
                    EventBus.getDefault().post(allConditionBean);
                    try {
                        hideSoftMethod(etContent);
                    } catch (Exception e) {
                        // failing to hide the keyboard is ignored
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Created lazily by the create-button flow and kept across clicks.
     */
    CreateFamilyVipTipPopup createFamilyVipTipPopup;
    RealNamePopup realNamePopup;

}
