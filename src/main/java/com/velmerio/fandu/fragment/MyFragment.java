/*
 * Builds the current user's profile page. It loads the user data each time the fragment resumes,
 * fills the header, counters and badges from the UserBean passed to model, and opens a different
 * screen for each tappable row or label. The presenter made by createPresenter fetches the data
 * and hands it back through model. ImmersionBar is set up in initAllMembersView and applied again
 * whenever the fragment is shown after being hidden, so initAllMembersView has to run first.
 */
package com.velmerio.fandu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.FankuiActivity;
import com.velmerio.fandu.activity.FansiActivity;
import com.velmerio.fandu.activity.GuanzhuActivity;
import com.velmerio.fandu.activity.H5Activity;
import com.velmerio.fandu.activity.HuiyuanActivity;
import com.velmerio.fandu.activity.JifenActivity;
import com.velmerio.fandu.activity.LishiTieziActivity;
import com.velmerio.fandu.activity.MyTeamActivity;
import com.velmerio.fandu.activity.MyTieziActivity;
import com.velmerio.fandu.activity.PersonHomeActivity;
import com.velmerio.fandu.activity.QianbaoActivity;
import com.velmerio.fandu.activity.RealNameAuthenActivity;
import com.velmerio.fandu.activity.SetCenterActivity;
import com.velmerio.fandu.activity.ShoucangTieziActivity;
import com.velmerio.fandu.activity.TuiguangCenterActivity;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ToolBarFragment;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.presenter.UserCenterPresenter;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.view.EntityView;
import com.velmerio.fandu.widget.CircleImageView;
import com.gyf.immersionbar.ImmersionBar;

public class MyFragment extends ToolBarFragment<UserCenterPresenter> implements EntityView<UserBean> {
    /**
     * ButterKnife fills each BindView field when the view is bound and nulls it on unbind, so
     * model and the click handler rely on the view being bound.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_daren)
    ImageView ivDaren;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_jiangli)
    LinearLayout llJiangli;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_xufei)
    TextView tvXufei;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    /**
     * Not bound to a view. initAllMembersView creates it lazily and onHiddenChanged reuses it.
     */
    ImmersionBar immersionBar;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_tuiguang)
    RelativeLayout rlTuiguang;
    @BindView(R.id.rl_tiezi)
    RelativeLayout rlTiezi;
    @BindView(R.id.rl_shoucang)
    RelativeLayout rlShoucang;
    @BindView(R.id.rl_lishi)
    RelativeLayout rlLishi;
    @BindView(R.id.rl_tuandui)
    RelativeLayout rlTuandui;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_fankui)
    RelativeLayout rlFankui;
    @BindView(R.id.rl_shezhi)
    RelativeLayout rlShezhi;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_my;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies only when the fragment becomes visible again: reset().init() sets up the bar
        // again on the instance created in initAllMembersView.
        if (!hidden)
            immersionBar.reset().init();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        if (null == immersionBar) {
            // The null check keeps a single ImmersionBar per fragment if the views are built
            // again.
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so values changed on other screens show when
        // the user returns.
        presenter.getData();
    }


    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    public void model(UserBean bean) {
        TextUtil.getImagePath(getContext(), bean.HeadUrl, ivHead, 1, true);
        TextUtil.setText(tvNickname, bean.NickName);
        // Stays empty when UserType is not 0, 1 or 2. tvAddress then shows the area followed by
        // "|", or nothing when Area is empty.
        String usertypename = "";
        // Each of the three branches sets the same five views, so a later call with another type
        // fully replaces what an earlier call showed. Any other UserType leaves those views as
        // they were.
        if (bean.UserType == 0) {
            ivVip.setVisibility(View.GONE);
            tvNickname.setTextColor(Color.parseColor("#333333"));
            tvTime.setText("开启专属会员权益");
            // For type 0, tvTime carries the invite text and the renew label is hidden. Both
            // member branches do the reverse.
            tvTime.setVisibility(View.VISIBLE);
            tvVip.setText("VIP 会员");
            tvXufei.setVisibility(View.GONE);
            usertypename = "普通会员";
        } else if (bean.UserType == 1) {
            tvNickname.setTextColor(Color.parseColor("#db2323"));
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.home_vip0);
            // Unlike the type 2 branch, this shows the end time with no suffix after it.
            tvVip.setText("会员:" + bean.VipEndTime);
            tvTime.setVisibility(View.GONE);
            tvXufei.setVisibility(View.VISIBLE);
            usertypename = "白金会员";
        } else if (bean.UserType == 2) {
            tvNickname.setTextColor(Color.parseColor("#db2323"));
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.home_vip1);
            tvVip.setText("会员:" + bean.VipEndTime + "到期");
            tvTime.setVisibility(View.GONE);
            tvXufei.setVisibility(View.VISIBLE);
            usertypename = "黄金会员";
        }
        // The values 1 and 0 pick the two sex icons, and any other value hides the icon.
        if (bean.Sex == 1) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.nan);
        } else if (bean.Sex == 0) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.nv);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        // Badge visibility follows IsDaRen directly on every call.
        if (bean.IsDaRen) {
            ivDaren.setVisibility(View.VISIBLE);
        } else {
            ivDaren.setVisibility(View.GONE);
        }
        //等级图标
        if (bean.LevelId == 0) {
            // LevelId 0 hides the icon, and 1 to 16 each show the matching lv drawable. Any value
            // outside 0 to 16 leaves the icon as the previous call set it.
            ivLevel.setVisibility(View.GONE);
        } else if (bean.LevelId == 1) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv1);
        } else if (bean.LevelId == 2) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv2);
        } else if (bean.LevelId == 3) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv3);
        } else if (bean.LevelId == 4) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv4);
        } else if (bean.LevelId == 5) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv5);
        } else if (bean.LevelId == 6) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv6);
        } else if (bean.LevelId == 7) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv7);
        } else if (bean.LevelId == 8) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv8);
        } else if (bean.LevelId == 9) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv9);
        } else if (bean.LevelId == 10) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv10);
        } else if (bean.LevelId == 11) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv11);
        } else if (bean.LevelId == 12) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv12);
        } else if (bean.LevelId == 13) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv13);
        } else if (bean.LevelId == 14) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv14);
        } else if (bean.LevelId == 15) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv15);
        } else if (bean.LevelId == 16) {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(R.drawable.lv16);
        }
        // For example, Area "X" with UserType 2 gives "X|黄金会员", and an empty Area gives just the
        // type name.
        if (StringUtil.isEmpty(bean.Area)) {
            TextUtil.setText(tvAddress, usertypename);
        } else {
            TextUtil.setText(tvAddress, bean.Area + "|" + usertypename);
        }
        // The real-name prompt shows only while IsAuth is false.
        if (bean.IsAuth) {
            tvRealname.setVisibility(View.GONE);
        } else {
            tvRealname.setVisibility(View.VISIBLE);
        }
        // An empty Amount is shown as "0" so the field is never blank.
        tvJiangli.setText(StringUtil.isEmpty(bean.Amount) ? "0" : bean.Amount);
        // Appending "" turns each count into text. If these fields are int, passing them directly
        // to setText would make Android treat them as string resource ids.
        tvJifen.setText(bean.PointAmount + "");
        tvFensi.setText(bean.FansNum + "");
        tvGuanzhu.setText(bean.FollowNums + "");
    }

    /**
     * Every id listed here is sent to onViewClicked, which picks the screen by view id. An id
     * added here without a matching case in the switch does nothing when tapped.
     */
    @OnClick({R.id.tv_realname, R.id.tv_sign, R.id.iv_head, R.id.tv_nickname,
            R.id.ll_fensi, R.id.ll_guanzhu, R.id.rl_vip, R.id.ll_jiangli, R.id.ll_jifen,
            R.id.rl_tuiguang, R.id.rl_kefu, R.id.rl_fankui, R.id.rl_shezhi,
            R.id.rl_shoucang, R.id.rl_lishi, R.id.rl_tuandui, R.id.rl_tiezi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the nickname share one case and open the person page for the
            // logged-in user's own id, passed as the extra friendid.
            case R.id.iv_head:
            case R.id.tv_nickname:
                // Builds a full Intent instead of using the class-only helper because an extra has
                // to be attached.
                startActivity(new Intent(getContext(), PersonHomeActivity.class)
                        .putExtra("friendid", BaseApp.getmUtil().getUserId()));
                break;
            case R.id.ll_fensi:
                startActivity(FansiActivity.class);
                break;
            case R.id.ll_guanzhu:
                startActivity(GuanzhuActivity.class);
                break;
            case R.id.ll_jiangli:
                startActivity(QianbaoActivity.class);
                break;
            case R.id.rl_vip:
                startActivity(HuiyuanActivity.class);
                break;
            case R.id.ll_jifen:
                startActivity(JifenActivity.class);
                break;
            case R.id.tv_sign://签到
                // Opens the same screen as the ll_jifen row.
                startActivity(JifenActivity.class);
                break;
            case R.id.rl_tuiguang://推广中心
                startActivity(TuiguangCenterActivity.class);
                break;
            case R.id.rl_shoucang:
                startActivity(ShoucangTieziActivity.class);
                break;
            case R.id.rl_lishi:
                startActivity(LishiTieziActivity.class);
                break;
            case R.id.rl_tuandui:
                startActivity(MyTeamActivity.class);
                break;
            case R.id.rl_tiezi:
                startActivity(MyTieziActivity.class);
                break;
            case R.id.rl_kefu:
                // Passes 8 as the int extra type to H5Activity. This is the only launch here that
                // sets an int extra.
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("type", 8));
                break;
            case R.id.rl_fankui:
                startActivity(FankuiActivity.class);
                break;
            case R.id.rl_shezhi:
                startActivity(SetCenterActivity.class);
                break;

            case R.id.tv_realname:
                // Reached from the prompt that model shows only while IsAuth is false.
                startActivity(RealNameAuthenActivity.class);
                break;
        }
    }
}
