package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.CommentBean;
import com.velmerio.fandu.bean.TieziDetailBean;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Management sheet for one comment: 1 like or unlike, 2 delete, 3 block the author, 4 ban the
 * author in the family. Delete shows for the comment's author and the post's managers, block for
 * anyone but the author, ban for the managers on someone else's comment.
 */
public class TieziPinglunGunaliPopup extends BottomPopupView {

    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_lahei)
    TextView tvLahei;
    @BindView(R.id.tv_fengjin)
    TextView tvFengjin;
    CommentBean commentBean;
    TieziDetailBean tieziDetailBean;
    MyClickListener myClickListener;

    public interface MyClickListener {
        void click(int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public TieziPinglunGunaliPopup(Context context, CommentBean commentBean, TieziDetailBean tieziDetailBean) {
        super(context);
        this.commentBean = commentBean;
        this.tieziDetailBean = tieziDetailBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_tiezipinglungunali;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        boolean isMine = BaseApp.getmUtil().getUserinfo().UserId.equals(commentBean.UserId);
        // the post may still be loading when a comment's menu is opened
        boolean isManager = tieziDetailBean != null && (tieziDetailBean.ManagerType == 1 || tieziDetailBean.ManagerType == 2);
        tvDianzan.setText(commentBean.IsPraise ? "取消点赞" : "点赞");
        tvDel.setVisibility(isMine || isManager ? View.VISIBLE : View.GONE);
        tvLahei.setVisibility(isMine ? View.GONE : View.VISIBLE);
        tvFengjin.setVisibility(isManager && !isMine ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_dianzan, R.id.tv_del, R.id.tv_lahei, R.id.tv_fengjin, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_dianzan:
                myClickListener.click(1);
                break;
            case R.id.tv_del:
                myClickListener.click(2);
                break;
            case R.id.tv_lahei:
                myClickListener.click(3);
                break;
            case R.id.tv_fengjin:
                myClickListener.click(4);
                break;
        }
    }
}
