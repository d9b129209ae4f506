/*
 * Shows one of several fixed web pages chosen by the integer "type" intent extra.
 * initAllMembersView maps the type to a toolbar title and an address, then loads that address into
 * an AgentWeb view inside flContent. Pause, resume and destroy are passed on to AgentWeb so the
 * page follows the activity's lifecycle. No presenter is used.
 */
package com.velmerio.fandu.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.base.ToolBarActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class H5Activity extends ToolBarActivity {


    @BindView(R.id.fl_content)
    FrameLayout flContent;

    AgentWeb mAgentWeb;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_h5;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 0 when the extra is absent. Types 1 to 9 each choose a title and page; for
        // example, type 1 is the privacy policy and type 2 is the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        String url = "";
        if (type == 1) {
            // tv_head is not declared here, so it comes from the base toolbar activity; it is the
            // title shown for the chosen page.
            tv_head.setText("隐私协议");
            url = "http://www.app-docs.example/share/yinsi.html";
        } else if (type == 2) {
            tv_head.setText("用户协议");
            url = "http://www.app-docs.example/share/yonghuxieyi.html";
        } else if (type == 3) {
            tv_head.setText("积分规则");
            url = "http://www.app-docs.example/share/jifenguize.html";
        } else if (type == 4) {
            tv_head.setText("联系我们");
            url = "http://www.app-docs.example/share/lianxiwomen.html";
        } else if (type == 5) {
            tv_head.setText("建立家族协议");
            url = "http://www.app-docs.example/share/familyxieyi.html";
        } else if (type == 6) {
            tv_head.setText("签到说明");
            url = "http://www.app-docs.example/share/qiandaoshuoming.html";
        } else if (type == 7) {
            tv_head.setText("等级说明");
            url = "http://www.app-docs.example/share/levelinfo.html";
        } else if (type == 8) {
            // Type 8 opens an online customer-service chat page rather than a document.
            tv_head.setText("在线客服");
            url = "https://chatbot.aliyuncs.com/intl/index.htm?from=YOUR_CHATBOT_ID&locale=zh-CN";
        } else if (type == 9) {
            tv_head.setText("会员服务协议");
            url = "http://www.app-docs.example/share/huiyuan.html";
        }

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContent, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(Color.parseColor("#61CF97"))//设置进度条颜色
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onPause() {
        // This callback and the two below use mAgentWeb, which is assigned in initAllMembersView,
        // so that setup must already have run.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Passes destruction to the web view before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();

    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };



}
