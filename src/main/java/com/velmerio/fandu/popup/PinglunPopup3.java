/*
 * Bottom popup for writing a comment made of text with inline emoticons plus a grid of attached
 * pictures, handed to the host through MyClickListener. onCreate wires everything after
 * ButterKnife binds the views. A TextWatcher and the picture-remove handler enable or grey out the
 * send button. The emoticon list is split into pages of 21 inside a ViewPager, with a dot row kept
 * in step by onPageSelected, and a tap inserts an image span at the cursor. EventBus events add
 * picked pictures, open the keyboard, or show and hide the reply header; isShowBiaoqing swaps the
 * emoticon panel and the soft keyboard.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.velmerio.fandu.bean.PopupHuifu3Bean;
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

public class PinglunPopup3 extends BottomPopupView {
    public PinglunPopup3(Context context) {
        super(context);
    }

    /**
     * Emoticons per page; with the 7-column grid built for each page this gives 3 rows per page.
     */
    private int pageSize = 21;
    private int curIndex = 0;
    /**
     * Number of emoticon pages, computed in onCreate; it sizes both the dot row and the page list,
     * so dot index and page index line up.
     */
    private int pageCount;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_fabiao)
    TextView tvFabiao;
    @BindView(R.id.iv_ping_img)
    ImageView ivPingImg;
    @BindView(R.id.iv_ping_biaoqing)
    ImageView ivPingBiaoqing;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.viewPager_biaoqing)
    ViewPager viewPagerBiaoqing;
    @BindView(R.id.recycle_view_bottom)
    RecyclerView recycleViewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    List<DotBean> dotList = new ArrayList<>();
    /**
     * One inflated page view per emoticon page, in page order, handed to the ViewPager adapter.
     */
    List<View> viewList = new ArrayList<>();
    @BindView(R.id.ll_biaoqing)
    LinearLayout llBiaoqing;

    /**
     * Host callbacks: send gets the raw text and the live picture list, openPic gets how many
     * pictures are already attached, and showBiaoqing runs on each emoticon-button tap before the
     * panel toggles.
     */
    public interface  MyClickListener{
        void send(String content,List<String> data);
        void openPic(int size);
        void showBiaoqing();
    }

    /**
     * Must be set before any of the three buttons is tapped, because onViewClicked calls it
     * directly.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener){
        this.myClickListener = myClickListener;
    }



    /*
         显示键盘
        */
    public void showKeybord() {
        // The keyboard is requested for etContent, so the field is first made focusable in touch
        // mode and given focus.
        etContent.setFocusable(true);
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etContent, 0);
    }

    /*
    隐藏键盘
     */
    public void hideKeybord() {
        // Hides the keyboard by etContent's window token, so it closes whichever view in that
        // window raised it.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    /**
     * Holds the attached picture strings; its list is what send and openPic receive, and
     * onAttachedToWindow treats it being non-null as proof that onCreate has run.
     */
    ImgPingAdapter imgAdapter;


    /**
     * True while the emoticon panel is showing; the emoticon button flips it, and tapping the text
     * field resets it.
     */
    boolean isShowBiaoqing = false;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come first: every @BindView field used below is null until this binds it.
        ButterKnife.bind(this);


        // Tapping the text field always closes the emoticon panel and brings the keyboard back.
        etContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowBiaoqing= false;
                llBiaoqing.setVisibility(GONE);
                showKeybord();
            }
        });

        imgAdapter = new ImgPingAdapter();
        List<String> data = new ArrayList<>();
        imgAdapter.setNewInstance(data);
        recycleView.setAdapter(imgAdapter);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Only the close icon inside a picture cell reports child clicks, which drive the removal
        // below.
        imgAdapter.addChildClickViewIds(R.id.iv_close);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a picture disables sending only when no pictures remain and the text is
                // empty; for example, one picture and no text leaves the button grey and
                // unclickable.
                imgAdapter.getData().remove(position);
                imgAdapter.notifyItemRemoved(position);
                if (imgAdapter.getData().isEmpty() && StringUtil.isEmpty(etContent.getText().toString())) {
                    tvFabiao.setEnabled(false);
                    tvFabiao.setClickable(false);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30_1);
                }
            }
        });
        // Registration also happens in onAttachedToWindow; the isRegistered check prevents a
        // double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        //判断输入内容是否为空
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides on text alone. Clearing the text disables sending even while pictures
                // are attached, and typing enables it.
                if (!StringUtil.isEmpty(etContent.getText().toString())) {
                    tvFabiao.setEnabled(true);
                    tvFabiao.setClickable(true);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30);
                } else {
                    tvFabiao.setEnabled(false);
                    tvFabiao.setClickable(false);
                    tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30_1);
                }
            }
        });

        //表情-----------------------------------------------------------
        DotAdpater dotAdpater = new DotAdpater();
        // Full emoticon list; its order decides which page and grid cell each emoticon lands in.
        List<BiaoqingBean> data2 = BaseApp.getmUtil().getBiaoqing();
        List<DotBean> data3 = new ArrayList<>();
        // Rounds up so a partial last page still gets a page. For example, 45 emoticons / 21 =
        // 2.14, which gives 3 pages; an empty list gives 0 pages, so there are no dots and no page
        // views.
        pageCount = (int) Math.ceil(data2.size() * 1.0 / pageSize);



        // One dot per page, with only the first checked to match the ViewPager's starting page 0.
        for (int i = 0; i < pageCount; i++) {
            if (i == 0) {
                data3.add(new DotBean(true));
            } else {
                data3.add(new DotBean(false));
            }
        }
        dotAdpater.setNewInstance(data3);
        dotAdpater.notifyDataSetChanged();
        recycleViewBottom.setAdapter(dotAdpater);
        recycleViewBottom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));


        // Each page gets its own RecyclerView in a 7-column grid and its own adapter holding only
        // that page's slice.
        for (int i = 0; i < pageCount; i++) {
            //显示页的视图
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_gift_page_item, viewPagerBiaoqing, false);
            RecyclerView recycleView = view.findViewById(R.id.recycle_view);
            recycleView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            //表情的Adapter
            BiaoqingAdapter adapter = new BiaoqingAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position is relative to this page's adapter, so the item is read from that
                    // adapter and not from the full list.
                    String name = ((BiaoqingBean)adapter.getData().get(position)).name;



                    SpannableString spannableString = new SpannableString(name);
                    // Text size in pixels becomes the bitmap's width and height, so the emoticon
                    // sits in line with the text; a 42px size gives a 42×42 image.
                    int textSize = (int) etContent.getTextSize();

                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), EmotionUtils.getImgByName(name));
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, textSize, textSize, true);

                    // The span covers the whole name, so the stored text is still the name and
                    // only its display becomes an image; send therefore receives the name via
                    // toString.
                    spannableString.setSpan(new ImageSpan(getContext(), bitmap2), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //在光标所在位置插入文字
                    int index = etContent.getSelectionStart(); // 获取光标所在位置
                    Editable edit = etContent.getText(); // 获取EditText的文字
                    edit.insert(index, spannableString);  //光标所在位置插入文字
                }
            });
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    BiaoqingBean bean = ((BiaoqingBean)adapter.getData().get(position));
                    // Long-press shows a preview of the emoticon and its name, with no shadow and
                    // no animation.
                    BiaoqingShowPopup biaoqingShowPopup = new BiaoqingShowPopup(getContext(),bean.imgDrawable,bean.name);


                    new XPopup.Builder(getContext())
                            .hasShadowBg(false) // 去掉半透明背景
                            .popupAnimation(PopupAnimation.NoAnimation) //不使用显示和隐藏的动画
                            .asCustom(biaoqingShowPopup)
                            .show();
                    // The no-argument Handler posts to the current thread's looper, so the preview
                    // closes after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            biaoqingShowPopup.dismiss();
                        }
                    },1000);
                    // Returning true consumes the long press.
                    return true;
                }
            });
            recycleView.setAdapter(adapter);
            List<BiaoqingBean> pageData = new ArrayList<>();

            //最后一页
            int endIndex = (i + 1) * pageSize < data2.size() ? (i + 1) * pageSize : (i + 1) * pageSize - ((i + 1) * pageSize - data2.size());
            for (int j = i * pageSize; j < endIndex; j++) {
                pageData.add(data2.get(j));
            }
            adapter.setNewInstance(pageData);
            adapter.notifyDataSetChanged();
            viewList.add(view);
        }


        viewPagerBiaoqing.setAdapter(new ViewPagerAdapter(viewList, getContext()));
        viewPagerBiaoqing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ToolsUtils.print("点", position + "");
                List<DotBean> data = dotAdpater.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChecked = false;
                }
                data.get(position).isChecked = true;
                dotAdpater.setNewInstance(data);
                dotAdpater.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Runs on the main thread for each PingPicBean posted. A picture alone is enough to send, so
     * the button is enabled whatever the text holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PingPic(PingPicBean bean) {
        imgAdapter.addData(bean.getPic());
        imgAdapter.notifyDataSetChanged();
        tvFabiao.setEnabled(true);
        tvFabiao.setClickable(true);
        tvFabiao.setBackgroundResource(R.drawable.radius_solid_green30);
    }

    /**
     * Lets other code open the keyboard by posting a ShowKeyboardBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showKeybord(ShowKeyboardBean bean) {
        showKeybord();
    }


    /**
     * When isShow is set, shows the reply header built from the nickname and quoted content, with
     * emoticon names rendered as images; otherwise hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHuifu(PopupHuifu3Bean bean) {
        if(bean.isShow){
            tvHuifu.setVisibility(VISIBLE);
            tvHuifu.setText(TextUtil.getEmotionContent(getContext(),tvHuifu,"回复 "+bean.nickname+":"+bean.content));
        }else
            tvHuifu.setVisibility(GONE);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers when the popup is attached again after a detach, but only once onCreate has
        // set imgAdapter, so handlers never touch views that are not yet bound.
        if (imgAdapter != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on every detach, so a dismissed popup stops receiving picture, keyboard and
        // reply events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pinglun3;
    }




    @OnClick({R.id.tv_fabiao, R.id.iv_ping_img, R.id.iv_ping_biaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fabiao:
                // Sends the raw text, with emoticon names included, and the live picture list,
                // then clears only the text. Clearing fires the TextWatcher, which disables the
                // button; attached pictures stay in the grid.
                String s = etContent.getText().toString();
                myClickListener.send(s,imgAdapter.getData());
                etContent.setText("");
                break;
            case R.id.iv_ping_img:
                // Passes the current picture count to the host, which is expected to deliver
                // chosen pictures back as PingPicBean events.
                myClickListener.openPic(imgAdapter.getData().size());
                break;
            case R.id.iv_ping_biaoqing:
                myClickListener.showBiaoqing();
                // Toggle: if the panel is open, close it and show the keyboard; if it is closed,
                // open it and hide the keyboard, so only one of the two shows.
                if(isShowBiaoqing) {
                    isShowBiaoqing = false;
                    llBiaoqing.setVisibility(GONE);
                    showKeybord();
                }else {
                    isShowBiaoqing = true;
                    llBiaoqing.setVisibility(VISIBLE);
                    hideKeybord();
                }
                break;
        }
    }


}
