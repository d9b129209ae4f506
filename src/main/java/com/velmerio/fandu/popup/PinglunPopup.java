/*
 * A bottom comment composer where the user types text, attaches images and inserts emoji, and the
 * send button hands the text and image paths to the listener set through setMyClickListener.
 * onCreate binds the views and wires the image grid and a text watcher that toggles the send
 * button. It also builds the paged emoji panel, with a row of page dots kept in step with the
 * ViewPager. Images, keyboard requests and reply labels arrive over EventBus, so the popup
 * registers in onCreate and again on each reattach, and unregisters on detach. The isShowBiaoqing
 * flag decides whether the emoji panel or the soft keyboard is showing, and each toggle shows one
 * and hides the other.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.BiaoqingAdapter;
import com.velmerio.fandu.adapter.DotAdpater;
import com.velmerio.fandu.adapter.ImgPingAdapter;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.base.ViewPagerAdapter;
import com.velmerio.fandu.bean.BiaoqingBean;
import com.velmerio.fandu.bean.DotBean;
import com.velmerio.fandu.bean.PingPicBean;
import com.velmerio.fandu.bean.PopupHuifuBean;
import com.velmerio.fandu.bean.ShowKeyboardBean;
import com.velmerio.fandu.utils.EmotionUtils;
import com.velmerio.fandu.utils.StringUtil;
import com.velmerio.fandu.utils.TextUtil;
import com.velmerio.fandu.utils.ToolsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinglunPopup extends BottomPopupView {
    /**
     * Receives the image-picker, send and emoji-toggle callbacks; the click handlers call it
     * without a null check, so it must be set before the user can tap anything.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public PinglunPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Focus is forced into the input before asking the input method to show, because showSoftInput
     * has no effect on a view that does not hold focus.
     */
    public void showKeybord() {
        etContent.setFocusable(true);
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etContent, 0);
    }
    /**
     * Uses the input's window token, so it works whether or not the input still has focus; called
     * when the emoji panel takes over the bottom area.
     */
    public void hideKeybord() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(),0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pinglun;
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_ping_img)
    ImageView ivPingImg;
    @BindView(R.id.tv_fabiao)
    TextView tvFabiao;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the attached image paths; being non-null also marks that onCreate has run, which
     * onAttachedToWindow checks.
     */
    ImgPingAdapter imgAdapter;
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        etContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input always returns to keyboard mode: the panel closes and the flag
                // is cleared so the next emoji-button tap opens the panel again.
                isShowBiaoqing=false;
                llBiaoqing.setVisibility(View.GONE);
                showKeybord();
            }
        });
        //图片
        imgAdapter = new ImgPingAdapter();
        List<String> imgs = new ArrayList<>();
        imgAdapter.setNewInstance(imgs);
        recycleView.setAdapter(imgAdapter);
        // Attached images are laid out four per row.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        imgAdapter.addChildClickViewIds(R.id.iv_close);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped image is removed; send is disabled only when no image and no text
                // remain, so remaining text keeps it active.
                imgAdapter.getData().remove(position);
                imgAdapter.notifyItemRemoved(position);
                if (imgAdapter.getData().isEmpty() && StringUtil.isEmpty(etContent.getText().toString())) {
                    tvFabiao.setEnabled(false);
                    tvFabiao.setClickable(false);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30_1);
                }
            }
        });
        // Guarded by isRegistered because EventBus throws when the same subscriber is registered
        // twice, and onAttachedToWindow may already have registered it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides from the text field alone: an empty field disables send and any text
                // enables it; clearing the field after sending also passes through here.
                if (StringUtil.isEmpty(etContent.getText().toString())) {
                    tvFabiao.setEnabled(false);
                    tvFabiao.setClickable(false);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30_1);
                } else {
                    tvFabiao.setEnabled(true);
                    tvFabiao.setClickable(true);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30);
                }

            }
        });

        //表情

        DotAdpater dotAdpater = new DotAdpater();
        List<BiaoqingBean> biaoqing = BaseApp.getmUtil().getBiaoqing();
        List<DotBean> dotList = new ArrayList<>();
        // Pages needed at pageSize per page, rounded up; for example 50 emoji give ceil(50 / 21) =
        // 3 pages, while an empty list gives 0 pages, so no dots and no pages are built.
        pageCount = (int) Math.ceil(biaoqing.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            // One dot per page, with the first dot preselected to match the ViewPager's starting
            // page.
            if (i == 0) {
                dotList.add(new DotBean(true));
            } else {
                dotList.add(new DotBean(false));
            }
        }

        dotAdpater.setNewInstance(dotList);
        dotAdpater.notifyDataSetChanged();
        recycleViewBottom.setAdapter(dotAdpater);
        recycleViewBottom.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        for (int i = 0; i < pageCount; i++) {
            // Each page is its own inflated grid; 7 columns with a pageSize of 21 gives three rows
            // per page.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_gift_page_item, viewPagerBiaoqing, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            BiaoqingAdapter biaoqingAdapter = new BiaoqingAdapter();
            biaoqingAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The emoji's name is inserted as text and covered end to end by an ImageSpan,
                    // so the field shows the picture while getText() still yields the name for
                    // sending.
                    String name = ((BiaoqingBean) adapter.getData().get(position)).name;
                    SpannableString spannableString = new SpannableString(name);
                    int imgDrawable = EmotionUtils.getImgByName(name);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgDrawable);
                    int size = (int) etContent.getTextSize(); //以EditText字体大小为标准，设置表情大小。
                    Bitmap imageBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                    ImageSpan span=new ImageSpan(getContext(),imageBitmap);
                    spannableString.setSpan(span, 0, name.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index = etContent.getSelectionStart(); // 获取光标所在位置
                    Editable edit_text = etContent.getText();
                    edit_text.insert(index, spannableString);   //光标所在位置插入文字
                }
            });
            biaoqingAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    BiaoqingBean item = (BiaoqingBean) adapter.getData().get(position);
                    // Long press shows a preview with no shadow or animation and closes it after
                    // 1000 ms; returning true consumes the press so it does not also count as a
                    // tap that inserts the emoji.
                    BiaoqingShowPopup biaoqingShowPopup = new BiaoqingShowPopup(getContext(), item.imgDrawable,item.name);
                    new XPopup.Builder(getContext()).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).asCustom(biaoqingShowPopup).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            biaoqingShowPopup.dismiss();
                        }
                    },1000);

                    return true;
                }
            });
            recyclerView.setAdapter(biaoqingAdapter);

            List<BiaoqingBean> datas = new ArrayList<>();
            int index = i + 1;
            int end;
            // Exclusive end of this page's slice: a full page ends at index * pageSize, and the
            // last page is cut to the list size because the else expression reduces to
            // biaoqing.size(); with 50 emoji, page 2 has index 3, 63 is not below 50, end is 50,
            // and it holds items 42 to 49.
            if ((index) * pageSize < biaoqing.size()) {
                end = (index) * pageSize;
            } else {
                end = (index) * pageSize - ((index) * pageSize - biaoqing.size());
            }

            for (int j = i * pageSize; j < end; j++) {
                datas.add(biaoqing.get(j));
            }
            biaoqingAdapter.setNewInstance(datas);
            biaoqingAdapter.notifyDataSetChanged();

            // Pages are added in order, so a ViewPager position is also the matching index in the
            // dot list.
            viewList.add(view);

        }

        ViewPagerAdapter cardPagerAdapter2 = new ViewPagerAdapter(viewList, getContext());
        viewPagerBiaoqing.setAdapter(cardPagerAdapter2);

        viewPagerBiaoqing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ToolsUtils.print("点", "" + position);
                // Every dot is cleared and the selected one is set; the positions line up because
                // the dot list and the page list are both built from pageCount.
                List<DotBean> data = dotAdpater.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChecked = false;
                }
                data.get(position).isChecked = true;
                dotAdpater.setNewInstance(data);
                dotAdpater.notifyDataSetChanged();


            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow unregisters the popup, so it registers again when reattached; the
        // imgAdapter check keeps it from subscribing before onCreate has bound the views that the
        // handlers touch.
        if (imgAdapter != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on each detach keeps events from reaching the popup while it is off
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Number of emoji per panel page; both the page slicing and the dot count are derived from it.
     */
    private int pageSize = 21;
    private int curIndex = 0;

    /**
     * 添加点击的点点和点点数据
     */
    List<DotBean> dotList = new ArrayList<>();
    /**
     * 数据页数
     */
    private int pageCount;


    @BindView(R.id.recycle_view_bottom)
    RecyclerView recycleViewBottom;

    @BindView(R.id.viewPager_biaoqing)
    ViewPager viewPagerBiaoqing;

    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;


    @OnClick({R.id.iv_ping_img, R.id.tv_fabiao, R.id.iv_ping_biaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ping_img:
                // Passes how many images are already attached.
                myClickListener.openPic(imgAdapter.getData().size());
                break;
            case R.id.tv_fabiao:
                // The text is sent as it stands, with emoji names under their spans, together with
                // the adapter's current image list; only the text field is cleared afterwards,
                // which also disables send through the watcher.
                String trim = etContent.getText().toString();
                List<String> datas = imgAdapter.getData();
                myClickListener.send(trim,datas);
                etContent.setText("");
                break;
            case R.id.iv_ping_biaoqing:
                // The listener is notified on every tap before the state flips; the flag then
                // alternates between showing the panel with the keyboard hidden and hiding the
                // panel with the keyboard shown.
                myClickListener.showBiaoqing();
                if(isShowBiaoqing){
                    isShowBiaoqing=false;
                    llBiaoqing.setVisibility(View.GONE);
                    showKeybord();
                }else {
                    isShowBiaoqing=true;
                    llBiaoqing.setVisibility(View.VISIBLE);
                    hideKeybord();
                }
                break;
        }
    }

    List<View> viewList = new ArrayList<>();//表情
    /**
     * True while the emoji panel is visible; it is reset by the input's click handler and by the
     * emoji button.
     */
    boolean isShowBiaoqing = false;


    public interface MyClickListener {
        void openPic(int count);

        void send(String text, List<String> pics);
        void showBiaoqing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PingPic(PingPicBean pingPicBean) {
        // Appends the delivered image path and enables send, since an attachment on its own is
        // enough to post.
        imgAdapter.addData(pingPicBean.getPic());
        imgAdapter.notifyDataSetChanged();
        tvFabiao.setEnabled(true);
        tvFabiao.setClickable(true);
        tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showKeybord(ShowKeyboardBean bean) {
        showKeybord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHuifu(PopupHuifuBean pingPicBean) {
        // Shows or hides the reply banner; when shown, the label is built from the nickname and
        // content and passed through TextUtil.getEmotionContent with the banner view before
        // display.
        boolean show = pingPicBean.isShow;
        if (show) {
            tvHuifu.setVisibility(View.VISIBLE);
            String s = "回复 " + pingPicBean.nickname + ":" + pingPicBean.content;
            tvHuifu.setText(TextUtil.getEmotionContent(getContext(), tvHuifu, s));
        } else {
            tvHuifu.setVisibility(View.GONE);
        }
    }
}
