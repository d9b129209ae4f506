/*
 * A simpler bottom comment composer with a close button, a text field and a three-column image
 * grid. Send passes the text and attached images to the listener and clears only the text. Images
 * arrive as PingPicBean events, so the popup registers with EventBus in onCreate and again on each
 * reattach, and unregisters on detach.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.Img2Adapter;
import com.velmerio.fandu.bean.PingPicBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinglunPopup2 extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_ping_img)
    ImageView ivPingImg;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    /**
     * Receives the picker and send callbacks; the click handlers call it without a null check, so
     * it must be set before the popup is shown.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public PinglunPopup2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pinglun2;
    }

    public void showKeybord() {

    }

    Img2Adapter imgAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        imgAdapter = new Img2Adapter();
        recycleView.setAdapter(imgAdapter);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Guarded by isRegistered because EventBus throws on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching unregisters the popup, so a later reattach registers it again; the imgAdapter
        // check waits until onCreate has built the grid that PingPic writes to.
        if (imgAdapter != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_close, R.id.iv_ping_img, R.id.tv_fabu, R.id.iv_ping_biaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_ping_img:
                // Passes how many images are already attached.
                myClickListener.openPic(imgAdapter.getData().size());
                break;
            case R.id.iv_ping_biaoqing:
                break;
            case R.id.tv_fabu:
                // The text goes out as typed; the attached images stay in the grid after sending,
                // and only the field is emptied.
                String trim = etContent.getText().toString();
                List<String> datas = imgAdapter.getData();
                myClickListener.send(trim,datas);
                etContent.setText("");
                break;
        }
    }

    public interface MyClickListener {
        void openPic(int count);

        void send(String text, List<String> pics);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PingPic(PingPicBean pingPicBean) {
        // Appends the delivered image path to the grid.
        imgAdapter.addData(pingPicBean.getPic());
        imgAdapter.notifyDataSetChanged();
    }
}
