/*
 * Bottom sheet that collects a title, a list of options, a xuan mode (0 or 1) and a selected cell
 * index, and hands them back as a ToupiaoBean. onCreate wires two listeners: a title watcher and
 * an option text callback. Each one refreshes its own flag, then enables tv_wancheng only if both
 * flags hold. The option list starts with two empty entries and can grow to twenty through ll_add.
 * The chosen values stay in fields until tv_wancheng dismisses the popup and passes them to
 * myClickListener.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.XuanxiangAdapter;
import com.velmerio.fandu.adapter.YouxiaoqiAdapter;
import com.velmerio.fandu.bean.ToupiaoBean;
import com.velmerio.fandu.bean.XuanxianBean;
import com.velmerio.fandu.bean.YouxiaoqiBean;
import com.velmerio.fandu.utils.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:添加投票PopupWindow
 */
public class TianjiatoupiaoPopup extends BottomPopupView {

    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.recycle_view_xuanxiang)
    RecyclerView recycleViewXuanxiang;
    @BindView(R.id.tv_option_num)
    TextView tvOptionNum;
    @BindView(R.id.tv_danxuan)
    TextView tvDanxuan;
    @BindView(R.id.tv_duoxuan)
    TextView tvDuoxuan;
    @BindView(R.id.recycle_view_youxiaoqi)
    RecyclerView recycleViewYouxiaoqi;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Receives the finished ToupiaoBean; onViewClicked calls it directly, so it must be set before
     * tv_wancheng can be tapped.
     */
    MyClickListener myClickListener;
    YouxiaoqiAdapter youxiaoqiAdapter;
    /**
     * Backs the four-cell grid; one bean is checked at a time, starting with index 0 to match the
     * default of youxiaoqi.
     */
    List<YouxiaoqiBean> mList = new ArrayList<>();
    /**
     * Option entries shown in recycleViewXuanxiang; starts with two, and ll_add stops offering
     * more once there are 20.
     */
    List<XuanxianBean> xuanliangList = new ArrayList<>();
    XuanxiangAdapter xuanxiangAdapter;
    /**
     * Index of the checked grid cell, 0 to 3; written only by the grid's item click handler.
     */
    int youxiaoqi = 0;//有效期
    int xuan = 0;//0单选，1多选
    /**
     * Computed as 20 minus the option count, so 18 matches the two starting options; onCreate
     * recomputes it straight away.
     */
    int shengyu = 18;
    /**
     * Both flags must be true for tv_wancheng to be enabled; each flag is refreshed only by its
     * own listener, which then reads the other.
     */
    boolean biaotiHave = false;
    boolean xuanxiangHave = false;

    public interface MyClickListener {
        void click(ToupiaoBean toupiaoBean);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public TianjiatoupiaoPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_toupiao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, since every listener below dereferences the bound views.
        ButterKnife.bind(this);
        etBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit: biaotiHave follows whether the title is non-empty, then
            // tv_wancheng is enabled with theme_color only if xuanxiangHave is already true, and
            // otherwise disabled and shown in theme_color0.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(etBiaoti.getText().toString())) {
                    biaotiHave = true;
                    if (xuanxiangHave) {
                        tvWancheng.setEnabled(true);
                        tvWancheng.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        tvWancheng.setEnabled(false);
                        tvWancheng.setTextColor(getResources().getColor(R.color.theme_color0));
                    }
                } else {
                    biaotiHave = false;
                    tvWancheng.setEnabled(false);
                    tvWancheng.setTextColor(getResources().getColor(R.color.theme_color0));
                }
            }
        });
        // Four cells, the first pre-checked so the grid agrees with youxiaoqi's default of 0.
        mList.add(new YouxiaoqiBean("0", true));
        mList.add(new YouxiaoqiBean("1", false));
        mList.add(new YouxiaoqiBean("2", false));
        mList.add(new YouxiaoqiBean("3", false));
        youxiaoqiAdapter = new YouxiaoqiAdapter();
        recycleViewYouxiaoqi.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleViewYouxiaoqi.setAdapter(youxiaoqiAdapter);
        youxiaoqiAdapter.setNewInstance(mList);
        youxiaoqiAdapter.notifyDataSetChanged();
        // Radio-style selection: the tapped cell becomes checked and its position is stored in
        // youxiaoqi, any other checked cell is cleared, and only rows whose state changed are
        // refreshed. Tapping cell 2 while cell 0 is checked notifies rows 2 and 0 only. The local
        // mList shadows the field but reads the adapter's data.
        youxiaoqiAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<YouxiaoqiBean> mList = youxiaoqiAdapter.getData();
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    youxiaoqi = i;
                    mList.get(i).isChecked = true;
                    youxiaoqiAdapter.notifyItemChanged(i);
                } else {
                    if (mList.get(i).isChecked) {
                        mList.get(i).isChecked = false;
                        youxiaoqiAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
        xuanliangList.add(new XuanxianBean());
        xuanliangList.add(new XuanxianBean());
        xuanxiangAdapter = new XuanxiangAdapter();
        recycleViewXuanxiang.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewXuanxiang.setAdapter(xuanxiangAdapter);
        xuanxiangAdapter.setNewInstance(xuanliangList);
        xuanxiangAdapter.notifyDataSetChanged();
        // With the two starting options this gives 20 - 2 = 18 in the label.
        shengyu = 20 - xuanxiangAdapter.getData().size();
        tvOptionNum.setText("+添加选项(剩余" + shengyu + "个选项)");
        xuanxiangAdapter.addChildClickViewIds(R.id.iv_del);
        xuanxiangAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Removing an option frees a slot, e.g. 20 options become 19 and shengyu becomes
                // 1. ll_add is made visible again because it is hidden once the count reaches 20.
                if (id == R.id.iv_del) {
                    xuanxiangAdapter.getData().remove(position);
                    xuanxiangAdapter.setNewInstance(xuanxiangAdapter.getData());
                    xuanxiangAdapter.notifyDataSetChanged();
                    shengyu = 20 - xuanxiangAdapter.getData().size();
                    tvOptionNum.setText("+添加选项(剩余" + shengyu + "个选项)");
                    llAdd.setVisibility(View.VISIBLE);
                }
            }
        });
        // Callback from XuanxiangAdapter: counts options whose name is non-empty and sets
        // xuanxiangHave once at least two exist. For example, names "a", "" and "b" count as 2.
        // tv_wancheng is then enabled only if biaotiHave also holds.
        xuanxiangAdapter.setEnterTextListener(new XuanxiangAdapter.EnterTextListener() {
            @Override
            public void enterText() {
                int have = 0;
                for (XuanxianBean att : xuanxiangAdapter.getData()) {
                    if (!StringUtil.isEmpty(att.name)) {
                        have++;
                    }
                }
                if (have >= 2) {
                    xuanxiangHave = true;
                    if (biaotiHave) {
                        tvWancheng.setEnabled(true);
                        tvWancheng.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        tvWancheng.setEnabled(false);
                        tvWancheng.setTextColor(getResources().getColor(R.color.theme_color0));
                    }
                } else {
                    xuanxiangHave = false;
                    tvWancheng.setEnabled(false);
                    tvWancheng.setTextColor(getResources().getColor(R.color.theme_color0));
                }
            }
        });
    }

    @OnClick({R.id.tv_quxiao, R.id.tv_wancheng, R.id.ll_add, R.id.tv_danxuan, R.id.tv_duoxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quxiao:
                dismiss();
                break;
            // Dismisses first, then reads the title and passes the adapter's option list, xuan,
            // youxiaoqi and the title to the listener. The list is passed as it stands, including
            // entries whose names are empty.
            case R.id.tv_wancheng:
                dismiss();
                String biaoti = etBiaoti.getText().toString();
                myClickListener.click(new ToupiaoBean(xuanxiangAdapter.getData(), xuan, youxiaoqi, biaoti));
                break;
            // Appends an empty option and recomputes shengyu. From 19 options a tap gives 20,
            // shengyu becomes 0 and ll_add is hidden, so no further options can be added until one
            // is deleted.
            case R.id.ll_add:
                xuanliangList.add(new XuanxianBean());
                xuanxiangAdapter.setNewInstance(xuanliangList);
                xuanxiangAdapter.notifyDataSetChanged();
                shengyu = 20 - xuanxiangAdapter.getData().size();
                if (shengyu > 0) {
                    tvOptionNum.setText("+添加选项(剩余" + shengyu + "个选项)");
                } else {
                    llAdd.setVisibility(View.GONE);
                }
                break;
            // Sets xuan to 0 and swaps the green and gray backgrounds and text colors so only the
            // chosen mode is highlighted; the tv_duoxuan case mirrors this with 1.
            case R.id.tv_danxuan:
                xuan = 0;
                tvDanxuan.setBackground(getResources().getDrawable(R.drawable.radius_solid_toupiao_green4));
                tvDuoxuan.setBackground(getResources().getDrawable(R.drawable.radius_solid_toupiao_gray4));
                tvDanxuan.setTextColor(getResources().getColor(R.color.theme_color));
                tvDuoxuan.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                break;
            case R.id.tv_duoxuan:
                xuan = 1;
                tvDanxuan.setBackground(getResources().getDrawable(R.drawable.radius_solid_toupiao_gray4));
                tvDuoxuan.setBackground(getResources().getDrawable(R.drawable.radius_solid_toupiao_green4));
                tvDanxuan.setTextColor(getResources().getColor(R.color.theme_main_text_color));
                tvDuoxuan.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }
}
