/*
 * Hosts the app's five-tab home screen: bound bottom-bar containers feed clicks into
 * onViewClicked, which resets every tab's look, highlights the chosen one and calls select to swap
 * fragments inside fl_content. onCreate loads the local emoji table into BaseApp's shared util,
 * requests the user profile, opens the tab named by the "index" intent extra, then starts a second
 * profile request. Only that second request continues into loginIm. A successful IM login
 * continues into setImHead. Fragments are created lazily into the tab0–tab4 fields and found again
 * by the same tags when the activity is recreated.
 */
package com.velmerio.fandu.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.BiaoqingBean;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.fragment.FamilyFragment;
import com.velmerio.fandu.fragment.HomeFragment;
import com.velmerio.fandu.fragment.MyFragment;
import com.velmerio.fandu.fragment.TiyanshijieduFragment;
import com.velmerio.fandu.fragment.XiaoxiFragment;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.rg_tab)
    LinearLayout rgTab;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.iv_tab5)
    ImageView ivTab5;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;

    public static String TAG = "MainActivity";
    /**
     * Set to the newest instance in each onCreate, so other code that reads it gets whichever
     * MainActivity was created last.
     */
    public static MainActivity mainActivity;
    @BindView(R.id.tv_new_num_tip)
    TextView tvNewNumTip;

    public static boolean isCanStartWorkService = false;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.ll_tab5)
    LinearLayout llTab5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity=this;
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already re-added the old tab fragments, so they
        // are looked up by their tags; leaving the fields null would make select add a second copy
        // of each tab on top of the restored one.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            tab0 = fm.findFragmentByTag("tab0");
            tab1 = fm.findFragmentByTag("tab1");
            tab2 = fm.findFragmentByTag("tab2");
            tab3 = fm.findFragmentByTag("tab3");
            tab4 = fm.findFragmentByTag("tab4");
        }
        initBiaoqing();
        getData();
        // A missing extra defaults to 0, the home tab. Values 0 to 3 simulate a click on the
        // matching tab container, so the normal click path does both the highlighting and the
        // fragment switch. Any other value clicks nothing here.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 0) {
            llTab1.performClick();
        } else if (index == 1) {
            llTab2.performClick();
        } else if (index == 2) {
            llTab3.performClick();
        } else if (index == 3) {
            llTab4.performClick();
        }


        BaseApp.getmUtil().setGuide(false);
        // The returned bean is stored before loginIm reads the user info.
        getUserData();
    }

    /**
     * 获取用户信息
     */
    public void getUserData() {
        Map<String, Object> map = new HashMap<>();
        // The map is sent empty. On success the profile is stored first, then the IM login starts,
        // because loginIm reads UserCode from that stored profile.
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                BaseApp.getmUtil().setUserInfo(bean);
                loginIm();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }

    /**
     * Lazily created tab fragments indexed 0 to 4. A null field means that tab has not been added
     * to fl_content yet. Their tags "tab0" to "tab4" must match the lookups in onCreate.
     */
    Fragment tab0;
    Fragment tab1;
    Fragment tab2;
    Fragment tab3;
    Fragment tab4;

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5,R.id.iv_tab6})
    public void onViewClicked(View view) {
        // Every tab is first put back to its unselected icon and colour, so only the branch below
        // leaves one tab highlighted.
        resetUi();
        switch (view.getId()) {
            case R.id.ll_tab1:
                select(0);
                ivTab1.setImageResource(R.drawable.home_home1);
                tvTab1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab2:
                select(1);
                ivTab2.setImageResource(R.drawable.home_jia1);
                tvTab2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab3:
                select(2);
                ivTab3.setImageResource(R.drawable.home_xiao1);
                tvTab3.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.ll_tab4:
                select(3);
                ivTab4.setImageResource(R.drawable.home_my1);
                tvTab4.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            // The fifth tab only changes its label colour, because resetUi never touches ivTab5.
            case R.id.ll_tab5:
                select(4);
                tvTab5.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            // The iv_tab6 image opens the same fragment as the fifth tab container and highlights
            // the same label.
            case R.id.iv_tab6:
                select(4);
                tvTab5.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * Builds one transaction that hides every existing tab, adds the requested one on first use
     * and shows it. Because the fragments are hidden rather than replaced, each tab keeps its
     * state between switches. For example, select(2) run twice adds an XiaoxiFragment only the
     * first time; the second time it just hides the others and shows it again. A pos outside 0 to
     * 4 commits a transaction that only hides.
     */
    public void select(int pos) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        hiddenFragment(tr);
        switch (pos) {
            case 0:
                if (tab0 == null) {
                    tr.add(R.id.fl_content, tab0 = new HomeFragment(), "tab0");
                }
                tr.show(tab0);
                break;
            case 1:
                if (tab1 == null) {
                    tr.add(R.id.fl_content, tab1 = new FamilyFragment(), "tab1");
                }
                tr.show(tab1);
                break;
            case 2:
                if (tab2 == null) {
                    tr.add(R.id.fl_content, tab2 = new XiaoxiFragment(), "tab2");
                }
                tr.show(tab2);
                break;
            case 3:
                if (tab3 == null) {
                    tr.add(R.id.fl_content, tab3 = new MyFragment(), "tab3");
                }
                tr.show(tab3);
                break;
            case 4:
                if (tab4 == null) {
                    tr.add(R.id.fl_content, tab4 = new TiyanshijieduFragment(), "tab4");
                }
                tr.show(tab4);
                break;
        }
        // commit runs the transaction asynchronously on the main thread, so the new fragment is
        // not attached when this method returns.
        tr.commit();
    }

    /**
     * Null fields are skipped because those tabs have never been added to the transaction's
     * FragmentManager.
     */
    public void hiddenFragment(FragmentTransaction tr) {
        if (tab0 != null) {
            tr.hide(tab0);
        }
        if (tab1 != null) {
            tr.hide(tab1);
        }
        if (tab2 != null) {
            tr.hide(tab2);
        }
        if (tab3 != null) {
            tr.hide(tab3);
        }
        if (tab4 != null) {
            tr.hide(tab4);
        }
    }

    /**
     * Restores the unselected icons of the first four tabs and the normal text colour of all five
     * labels. onViewClicked calls it before applying the highlight.
     */
    public void resetUi() {
        ivTab1.setImageResource(R.drawable.home_home0);
        ivTab2.setImageResource(R.drawable.home_jia0);
        ivTab3.setImageResource(R.drawable.home_xiao0);
        ivTab4.setImageResource(R.drawable.home_my0);
        tvTab1.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab2.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab3.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab4.setTextColor(getResources().getColor(R.color.theme_main_text_color));
        tvTab5.setTextColor(getResources().getColor(R.color.theme_main_text_color));
    }

    /**
     * 登录IM
     */
    public void loginIm() {
        // Signs in to the IM SDK with the stored user's UserCode and the token kept in BaseApp's
        // util. The profile must already be stored, or reading UserCode fails. A failed login is
        // only logged, and the avatar is not pushed.
        TUIKit.login(BaseApp.getmUtil().getUserinfo().UserCode, BaseApp.getmUtil().getIMTOKEN(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //登录成功回调
                Log.e("tuikit", "login succ");
                // The nickname and avatar are pushed only after a successful login.
                setImHead();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                //登录失败回调
                Log.e("tuikit", "login failed. code: " + errCode + " errmsg: " + errMsg);
            }
        });
    }

    /**
     * 设置IM头像
     */
    public void setImHead() {
        // Copies the stored nickname into the IM user's own profile, and the head image path as
        // resolved by TextUtil.getImagePath. With no stored profile nothing is sent. A failed
        // update is ignored.
        if (BaseApp.getmUtil().getUserinfo() != null) {
            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            v2TIMUserFullInfo.setNickname(BaseApp.getmUtil().getUserinfo().NickName);
            v2TIMUserFullInfo.setFaceUrl(TextUtil.getImagePath(BaseApp.getmUtil().getUserinfo().HeadUrl));
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    ToolsUtils.print("tuikit", "设置个人信息成功");
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
    }

    /**
     * Builds the table of bracketed emoji tokens and their drawable resources in display order,
     * then hands it to BaseApp's util so other code can look tokens up. It runs before any tab is
     * selected, so the table is in place before the tab fragments are created. Some tokens share
     * one drawable, so a drawable does not identify a single token.
     */
    public void initBiaoqing() {
        LogUtils.i("okhttp", "初始化本地表情");
        List<BiaoqingBean> beans = new ArrayList<>();
        beans.add(new BiaoqingBean("[666]", R.drawable.b_666));
        beans.add(new BiaoqingBean("[OK]", R.drawable.b_ok));
        beans.add(new BiaoqingBean("[拜拜]", R.drawable.b_baibai));
        beans.add(new BiaoqingBean("[悲伤]", R.drawable.b_beishang));
        beans.add(new BiaoqingBean("[被骗洗白]", R.drawable.b_beipianxibai));
        beans.add(new BiaoqingBean("[闭眼]", R.drawable.b_biyan));
        beans.add(new BiaoqingBean("[闭嘴]", R.drawable.b_bizui));
        beans.add(new BiaoqingBean("[不适]", R.drawable.b_bushi));
        beans.add(new BiaoqingBean("[唱歌]", R.drawable.b_changge));
        beans.add(new BiaoqingBean("[吃瓜]", R.drawable.b_chigua));
        beans.add(new BiaoqingBean("[呲牙]", R.drawable.b_ciya));
        beans.add(new BiaoqingBean("[打脸]", R.drawable.b_dalian));
        beans.add(new BiaoqingBean("[大笑]", R.drawable.b_daxiao));
        beans.add(new BiaoqingBean("[得意]", R.drawable.b_deyi));
        beans.add(new BiaoqingBean("[调皮]", R.drawable.b_wanpi));
        beans.add(new BiaoqingBean("[发愁]", R.drawable.b_fachou));
        beans.add(new BiaoqingBean("[发呆]", R.drawable.b_fadai));
        beans.add(new BiaoqingBean("[发火]", R.drawable.b_fahuo));
        beans.add(new BiaoqingBean("[飞吻]", R.drawable.b_feiwen));
        beans.add(new BiaoqingBean("[愤怒]", R.drawable.b_fennu));
        beans.add(new BiaoqingBean("[疯狂]", R.drawable.b_fengkuang));
        beans.add(new BiaoqingBean("[尴尬]", R.drawable.b_ganga));
        beans.add(new BiaoqingBean("[感动]", R.drawable.b_gandong));
        beans.add(new BiaoqingBean("[呵呵]", R.drawable.b_hehe));
        beans.add(new BiaoqingBean("[红眼]", R.drawable.b_hongyan));
        beans.add(new BiaoqingBean("[饥饿]", R.drawable.b_jijie));
        beans.add(new BiaoqingBean("[戒]", R.drawable.b_jie));
        beans.add(new BiaoqingBean("[惊恐]", R.drawable.b_jingkong));
        beans.add(new BiaoqingBean("[惊喜]", R.drawable.b_jingxi));
        beans.add(new BiaoqingBean("[惊讶]", R.drawable.b_jingya));
        beans.add(new BiaoqingBean("[囧]", R.drawable.b_jiong));
        beans.add(new BiaoqingBean("[军体拳]", R.drawable.b_juntiquan));
        beans.add(new BiaoqingBean("[开心]", R.drawable.b_kaixin));
        beans.add(new BiaoqingBean("[可爱]", R.drawable.b_keai));
        beans.add(new BiaoqingBean("[口罩]", R.drawable.b_kouzhao));
        beans.add(new BiaoqingBean("[冷汗]", R.drawable.b_lenghan));
        beans.add(new BiaoqingBean("[冷哼]", R.drawable.b_lengheng));
        beans.add(new BiaoqingBean("[立帖为证]", R.drawable.b_litieweizheng));
        beans.add(new BiaoqingBean("[旅行]", R.drawable.b_lvxing));
        beans.add(new BiaoqingBean("[美滋滋]", R.drawable.b_meizizi));
        beans.add(new BiaoqingBean("[明灯]", R.drawable.b_mingdeng));
        beans.add(new BiaoqingBean("[难过]", R.drawable.b_nanguo));
        beans.add(new BiaoqingBean("[呕吐]", R.drawable.b_outu));
        beans.add(new BiaoqingBean("[撇嘴]", R.drawable.b_piezui));
        beans.add(new BiaoqingBean("[求打赏]", R.drawable.b_qiudashang));
        beans.add(new BiaoqingBean("[三五瓶]", R.drawable.b_sanwuping));
        beans.add(new BiaoqingBean("[色]", R.drawable.b_se));
        beans.add(new BiaoqingBean("[赏]", R.drawable.b_shang));
        beans.add(new BiaoqingBean("[生气]", R.drawable.b_shengqi));
        beans.add(new BiaoqingBean("[受伤]", R.drawable.b_shoushang));
        beans.add(new BiaoqingBean("[思考]", R.drawable.b_sikao));
        beans.add(new BiaoqingBean("[坦白]", R.drawable.b_tanbai));
        beans.add(new BiaoqingBean("[吐舌]", R.drawable.b_tushe));
        beans.add(new BiaoqingBean("[顽皮]", R.drawable.b_wanpi));
        beans.add(new BiaoqingBean("[晚安]", R.drawable.b_wanan));
        beans.add(new BiaoqingBean("[微笑]", R.drawable.b_weixiao));
        beans.add(new BiaoqingBean("[委屈]", R.drawable.b_weiqu));
        beans.add(new BiaoqingBean("[捂脸]", R.drawable.b_wulian));
        beans.add(new BiaoqingBean("[爱哭]", R.drawable.b_aiku));
        beans.add(new BiaoqingBean("[大哭]", R.drawable.b_daku));
        beans.add(new BiaoqingBean("[咬牙]", R.drawable.b_yaoya));
        beans.add(new BiaoqingBean("[疑问]", R.drawable.b_yiwen));
        beans.add(new BiaoqingBean("[眩晕]", R.drawable.b_xuanyun));
        beans.add(new BiaoqingBean("[晕眩]", R.drawable.b_xuanyun));
        beans.add(new BiaoqingBean("[咒骂]", R.drawable.b_zhouma));
        BaseApp.getmUtil().setBiaoqing(beans);
    }


    /**
     * Fetches the user profile the same way as getUserData but only stores it, with no IM login.
     * onCreate issues both requests, and each one writes through setUserInfo.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.UserCenter(new SubscriberRes<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                BaseApp.getmUtil().setUserInfo(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);
    }
}
