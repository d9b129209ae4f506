/*
 * Drives the search screen: on resume it loads hot and history terms into two lists, and a tap on
 * either list or the keyboard's search action switches from that panel to a tabbed result pager.
 * The first search builds the pager's four fragments with that key, guarded by isFirstSearch.
 * Every search, first or later, then posts the shared conditionBean carrying the key through
 * EventBus. Clearing the text box returns to the hot/history panel, and the delete icon asks the
 * server to remove history and then reloads both lists.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.MyViewPagerAdapter;
import com.velmerio.fandu.adapter.SearchHotAdapter;
import com.velmerio.fandu.adapter.SearchLishiAdapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.AllConditionBean;
import com.velmerio.fandu.bean.SearchBean;
import com.velmerio.fandu.fragment.SearchAllFragment;
import com.velmerio.fandu.fragment.SearchFamilyFragment;
import com.velmerio.fandu.fragment.SearchPostFragment;
import com.velmerio.fandu.fragment.SearchUserFragment;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.widget.FlowLayoutView;
import com.google.android.material.tabs.TabLayout;
import com.library.flowlayout.FlowLayoutManager;
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends ToolBarActivity {
    /**
     * A single instance is reused for every search post; each search overwrites its key and flag
     * before posting it again.
     */
    AllConditionBean conditionBean = new AllConditionBean();
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_home_search;
    }

    /**
     * Creates the loading dialog lazily on first use and shows it; any exception while showing is
     * swallowed so the search flow continues.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {

        }
    }

    @Override
    public void hiddenDialog() {
        // Cancels the dialog created by showDialog; when none was created yet, the resulting
        // exception is caught and ignored.
        try {
            loadingDialog.cancel();
        } catch (Exception e) {

        }

    }

    SimpleLoadingDialog loadingDialog;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_sousou)
    TextView tvSousou;
    SearchLishiAdapter searchLishiAdapter;
    @BindView(R.id.recycle_view_lishi)
    RecyclerView recycleViewLishi;
    @BindView(R.id.flowLayout)
    FlowLayoutView flowLayout;
    SearchHotAdapter searchHotAdapter;
    @BindView(R.id.recycle_view_resoubang)
    RecyclerView recycleViewResoubang;
    @BindView(R.id.ll_jilu)
    LinearLayout llJilu;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    String searchKey;
    /**
     * True until the result pager has been built; the three search entry points check and clear
     * it, so isFirstSearch(String) runs once per activity instance.
     */
    boolean isFirstSearch = true;

    /**
     * Gives the selected tab a custom TextView in selected state that carries the tab's text, and
     * drops the custom view when the tab loses selection so the tab falls back to its default
     * look.
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelect) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout_text, null);
        if (isSelect) {
            textView.setSelected(true);
            textView.setText(tab.getText());
            tab.setCustomView(textView);
        } else {
            tab.setCustomView(null);
        }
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

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 初始化布局
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Starts on the hot/history panel; the result panel stays hidden until a search is made.
        llJilu.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
        searchHotAdapter = new SearchHotAdapter();
        searchLishiAdapter = new SearchLishiAdapter();

        recycleViewLishi.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // This call replaces the grid manager set just above, so history terms are laid out by
        // FlowLayoutManager.
        recycleViewLishi.setLayoutManager(new FlowLayoutManager());
        recycleViewResoubang.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewLishi.setAdapter(searchLishiAdapter);
        recycleViewResoubang.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped hot term becomes the key: the panel switches to results, the box
                // shows the term, the pager is built on the first search only, and the key is
                // posted with flag 1 for the result pages.
                String key = searchHotAdapter.getData().get(position);
                llJilu.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                etContent.setText(key);
                if (isFirstSearch == true) {
                    isFirstSearch = false;
                    isFirstSearch(key);
                }
                conditionBean.setSearchHomekey(key);
                conditionBean.setFlag(1);
                EventBus.getDefault().post(conditionBean);
            }
        });
        searchLishiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same sequence as a hot-term tap, using the history term at the tapped position.
                String key = searchLishiAdapter.getData().get(position);
                llJilu.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                etContent.setText(key);
                if (isFirstSearch == true) {
                    isFirstSearch = false;
                    isFirstSearch(key);
                }
                conditionBean.setSearchHomekey(key);
                conditionBean.setFlag(1);
                EventBus.getDefault().post(conditionBean);
            }
        });
        initTabLayout();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box rather than s and trims it, so whitespace-only text counts as
                // empty: the clear icon hides and the hot/history panel comes back, while any
                // result pager built earlier is kept.
                if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ivClear.setVisibility(View.GONE);
                    llJilu.setVisibility(View.VISIBLE);
                    llResult.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; every other action returns false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etContent.getText().toString().trim();
                    // An empty trimmed key does nothing, though the action is still consumed by
                    // returning true below.
                    if (!StringUtil.isEmpty(key)) {
                        llJilu.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                        if (isFirstSearch == true) {
                            isFirstSearch = false;
                            isFirstSearch(key);
                        }
                        conditionBean.setSearchHomekey(key);
                        // Flag 1 makes the result tabs search the posted key.
                        conditionBean.setFlag(1);
                        EventBus.getDefault().post(conditionBean);
                        // The loading dialog stays up for a fixed 500 ms through a Handler; its
                        // timing is not tied to when results arrive.
                        showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hiddenDialog();
                            }
                        }, 500);
                        // Keyboard hiding is wrapped so a failure there doesn't interrupt the
                        // search.
                        try {
                            hideSoftMethod(etContent);
                        } catch (Exception e) {

                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the four result fragments, each created with the first key, in the order all, family,
     * post, user.
     */
    public void isFirstSearch(String key) {
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        myViewPagerAdapter.addFragment(SearchAllFragment.getInstance(key), "全部");
        // These tabs are cleared by setupWithViewPager below, which rebuilds the tab row from the
        // adapter's pages.
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(SearchFamilyFragment.getInstance(key), "家族");
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(SearchPostFragment.getInstance(key), "帖子");
        tabLayout.addTab(tabLayout.newTab());
        myViewPagerAdapter.addFragment(SearchUserFragment.getInstance(key), "用户");
        tabLayout.addTab(tabLayout.newTab());

        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 4 with four pages keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads hot and history terms every time the screen returns to the foreground, so newly
        // saved history shows up.
        getSearchData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_clear, R.id.iv_del, R.id.tv_sousou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which hides the clear icon and
                // shows the hot/history panel again.
                etContent.setText(null);
                break;
            case R.id.tv_sousou:
                // This button closes the screen.
                finishActivity();
                break;
            case R.id.iv_del:
                Map<String, Object> map = new HashMap<>();
                // The request goes out with an empty parameter map; on success both lists are
                // reloaded, which also hides the delete icon when history comes back empty.
                HttpUtils.HistorySearchRemove(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object t) {
                        getSearchData();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
                break;
        }
    }

    /**
     * 获取热搜   历史搜索
     */
    public void getSearchData() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.HotAndHistorySearch(new SubscriberRes<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                // The delete icon appears only when at least one history entry exists.
                if (bean.HistoryList.size() >= 1) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                // Hot terms come from HostList; each adapter gets its new list and is told to
                // redraw.
                searchHotAdapter.setNewInstance(bean.HostList);
                searchHotAdapter.notifyDataSetChanged();

                searchLishiAdapter.setNewInstance(bean.HistoryList);
                searchLishiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}
