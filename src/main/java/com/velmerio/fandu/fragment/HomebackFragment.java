/*
 * Builds a home screen where a TabLayout is linked to a ViewPager of five TieziFragment pages,
 * starting on the second page and keeping every page alive. The selected tab gets an inflated
 * custom text view, while other tabs fall back to the default view. Selecting the tab whose text
 * is "反赌达人" also opens DarenActivity. A FabuPopup opened from tv_fabu starts TieziPostActivity
 * with the chosen type. Status-bar styling is set up through ImmersionBar and reapplied when the
 * fragment becomes visible.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.DarenActivity;
import com.velmerio.fandu.activity.TieziPostActivity;
import com.velmerio.fandu.adapter.MyViewPagerAdapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.popup.FabuPopup;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

public class HomebackFragment extends ToolBarFragment {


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
        return R.layout.ui_fragment_homeback;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_fabu)
    ImageView tvFabu;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * For a selected tab, inflates a new TextView, marks it selected and copies the tab text, so
     * any selected-state styling in custom_tab_layout_text applies. For any other tab it clears
     * the custom view so the default one shows. The view is inflated even when it is then
     * discarded.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.custom_tab_layout_text, null);
        if (isSelect) {
            view.setSelected(true);
            view.setText(tab.getText());
            tab.setCustomView(view);
        } else {
            tab.setCustomView(null);
        }
    }


    private void initTabLayout() {
        // Swaps the custom view on each selection change; reselecting a tab changes nothing.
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
    ImmersionBar immersionBar;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // immersionBar is created in initAllMembersView; becoming visible again reapplies the
            // bar styling.
            immersionBar.reset().init();
        }
    }
    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }

        immersionBar.init();
        // Offsets the tab row by the status-bar height so that it clears the bar ImmersionBar
        // styles.
        BarUtils.addMarginTopEqualStatusBarHeight(tabLayout);

        initTabLayout();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        // Pages and empty tabs are added in pairs, but setupWithViewPager below removes these tabs
        // and builds new ones from the adapter, so the manually added tabs are discarded.
        adapter.addFragment(TieziFragment.getInstance("0"), "热门");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(TieziFragment.getInstance("1"), "最新");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(TieziFragment.getInstance("2"), "视频");
        tabLayout.addTab(tabLayout.newTab());
        adapter.addFragment(TieziFragment.getInstance("3"), "精华");
        tabLayout.addTab(tabLayout.newTab());
        // The fifth page gets argument "3", the same as the fourth; the tab listener below uses
        // its title to open DarenActivity.
        adapter.addFragment(TieziFragment.getInstance("3"), "反赌达人");
        tabLayout.addTab(tabLayout.newTab());
        viewPager.setAdapter(adapter);
        // Index 1 is the second page, the one created with "1" and titled "最新".
        viewPager.setCurrentItem(1);
        // With five pages, a limit of 5 keeps every other page alive beside the current one, so
        // switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);

        // Selecting the "反赌达人" tab opens DarenActivity
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Matches on the visible tab text, so changing that title in addFragment breaks
                // the link; the pager still moves to that page as well.
                if ("反赌达人".equals(tab.getText().toString())) {
                    startActivity(DarenActivity.class);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    FabuPopup fabuPopup;

    /**
     * The popup is created once and reused, and isShow keeps it from being opened twice while it
     * is showing.
     */
    @OnClick(R.id.tv_fabu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fabu:
                if (fabuPopup == null) {
                    fabuPopup = new FabuPopup(getContext());
                }


                if (!fabuPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(fabuPopup)
                            .show();
                }


                // The listener is replaced on every click; each type from -1 to 4 is passed
                // unchanged as the "type" extra, and any other value starts nothing.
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


}
