/*
 * Builds a feedback screen with two lists filled by one FeedBackAndHelpConfig request: a
 * four-column grid of question types from ChoiceList and a vertical list of help entries from
 * HelpList. Picking a type stores its Id in fbid and keeps a single item checked; help entries
 * toggle independently. The submit button checks that a type is picked and text entered, then
 * sends fbid and content through FeedBack and closes the screen on success. The class has no
 * presenter, and its network calls go straight through HttpUtils.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.HelperAdapter;
import com.velmerio.fandu.adapter.QuestionAdapter;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.velmerio.fandu.bean.FankuiBean;
import com.velmerio.fandu.bean.HelpBean;
import com.velmerio.fandu.bean.QuestionBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FankuiActivity extends ToolBarActivity {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.recycle_view_bangzhu)
    RecyclerView recycleViewBangzhu;
    /**
     * fbid holds the Id of the question type picked last; it stays null until a grid item is
     * tapped, and submit refuses to send without it.
     */
    QuestionAdapter questionAdapter;
    HelperAdapter helperAdapter;
    String fbid;

    @Override
    protected String provideTitle() {
        return "反馈与帮助";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fankui_bangzhu;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        questionAdapter = new QuestionAdapter();
        helperAdapter = new HelperAdapter();
        // Four question types fit in each row; a fifth wraps to a second row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleViewBangzhu.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(questionAdapter);
        recycleViewBangzhu.setAdapter(helperAdapter);
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<QuestionBean> list = questionAdapter.getData();
                fbid = list.get(position).Id;
                // Single choice: the tapped item is checked and every other checked item is
                // cleared, refreshing only the rows that change plus the tapped one. With four
                // items and item 1 checked, tapping item 2 checks and refreshes 2, clears and
                // refreshes 1, and leaves 0 and 3 untouched.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).isChecked = true;
                        questionAdapter.notifyItemChanged(i);
                    } else {
                        if (list.get(i).isChecked) {
                            list.get(i).isChecked = false;
                            questionAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
        helperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each help entry flips its own isChecked on every tap, so several can be checked
                // at once, and a second tap on the same entry unchecks it.
                if (((HelpBean) helperAdapter.getData().get(position)).isChecked) {
                    ((HelpBean) helperAdapter.getData().get(position)).isChecked = false;
                    helperAdapter.notifyItemChanged(position);
                } else {
                    ((HelpBean) helperAdapter.getData().get(position)).isChecked = true;
                    helperAdapter.notifyItemChanged(position);
                }
            }
        });
        // The configuration is requested at the end of setup, once both adapters exist; the lists
        // stay empty until it succeeds.
        getConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_fankui)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        // The type is checked before the text, so with neither filled in only the type warning
        // shows.
        if (StringUtil.isEmpty(fbid)) {
            ToolsUtils.showWarning("请选择类型");
        } else if (StringUtil.isEmpty(content)) {
            ToolsUtils.showWarning("请描述您的问题");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("fbid", fbid);
            map.put("content", content);
            HttpUtils.FeedBack(new SubscriberRes() {
                @Override
                public void onSuccess(Object o) {
                    ToolsUtils.showSuccess("已提交");
                    finishActivity();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, map);
        }
    }

    public void getConfig() {
        // The configuration request takes no parameters, so the map is sent empty.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.FeedBackAndHelpConfig(new SubscriberRes<FankuiBean>() {
            @Override
            public void onSuccess(FankuiBean fankuiBean) {
                // Both adapters take their new lists from the same response and then redraw fully.
                questionAdapter.setNewInstance(fankuiBean.ChoiceList);
                questionAdapter.notifyDataSetChanged();
                helperAdapter.setNewInstance(fankuiBean.HelpList);
                helperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
