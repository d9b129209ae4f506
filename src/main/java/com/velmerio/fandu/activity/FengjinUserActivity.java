/*
 * Hosts one FengjinUserFragment for a family inside a ViewPager with a TabLayout, plus a search
 * box. initAllMembersView takes familyid from the Intent, builds the fragment for it and ties the
 * tabs to the pager. The search box does not call the fragment directly. Pressing the keyboard's
 * search action posts a FengjinUserBean carrying the typed nickname on the default EventBus, where
 * any registered subscriber can act on it.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.MyViewPagerAdapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.FengjinUserBean;
import com.velmerio.fandu.fragment.FengjinUserFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class FengjinUserActivity extends ToolBarActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    String familyid;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        familyid = getIntent().getStringExtra("familyid");

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        // familyid is passed on unchanged; if the Intent lacks the extra, getStringExtra returns
        // null and the fragment receives null.
        myViewPagerAdapter.addFragment(FengjinUserFragment.getInstance(familyid), "已封禁用户");

        tabLayout.addTab(tabLayout.newTab());
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(5);
        // Links tab selection and page changes in both directions.
        tabLayout.setupWithViewPager(viewPager);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FengjinUserBean FengjinUserBean = new FengjinUserBean();
                    // The text is trimmed, so an empty or all-space box still posts a bean whose
                    // NickName is an empty string.
                    FengjinUserBean.NickName = etSearch.getText().toString().trim();
                    EventBus.getDefault().post(FengjinUserBean);
                    try {
                        // Any exception from hiding the keyboard is swallowed, so the action still
                        // reports itself as handled after the post.
                        hideSoftMethod(etSearch);
                    } catch (Exception e) {

                    }
                    return true;
                }
                return false;
            }
        });


    }


    private void initTabLayout() {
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

    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        //加载自定义布局
        TextView tvTabContent = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelected) {
            // Tab被选中了
            tvTabContent.setSelected(true);
            //设置文本
            tvTabContent.setText(tab.getText());
            //为当前Tab装上view
            tab.setCustomView(tvTabContent);
        } else {
            tab.setCustomView(null);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter backs this screen; the base class receives null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are set only from this point
        // on.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fengjin_user;
    }

    @Override
    protected String provideTitle() {
        return "封禁用户";
    }
}
