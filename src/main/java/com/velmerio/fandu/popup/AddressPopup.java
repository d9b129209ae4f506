/*
 * Shows a bottom popup with three linked wheels for province, city and area, filled once in
 * onCreate by parsing the JSON asset read by getCityJson into a tree of AddressBean. Each wheel's
 * selection handler updates provinceId and cityId and rebuilds the three name strings, so the
 * names always follow the current wheel positions. Picking a province or city refills the lower
 * wheels and sets them back to their first item. The confirm button dismisses the popup and passes
 * the three names to the listener set through setMyOnClickListener, and the close button only
 * dismisses.
 */
package com.velmerio.fandu.popup;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.velmerio.fandu.R;
import com.velmerio.fandu.adapter.AreaAdapter;
import com.velmerio.fandu.adapter.CityAdapter;
import com.velmerio.fandu.adapter.ProvinceAdapter;
import com.velmerio.fandu.wheel.areapickerview.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述:地址选择
 */

public class AddressPopup extends BottomPopupView {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.wheel3)
    WheelView wheel3;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Indexes into addressBeans and its children for the current province and city. The wheel1 and
     * wheel2 handlers set them and the wheel2 and wheel3 handlers read them, so they must match
     * the wheel positions; both start at 0, like the wheels.
     */
    int provinceId, cityId;
    private List<AddressBean> addressBeans;
    /**
     * Names handed to the listener on confirm; confirming without moving a wheel gives the first
     * province, its first city and that city's first area.
     */
    String provinceName, cityName, areaName;
    CityAdapter cityAdapter;
    AreaAdapter areaAdapter;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Called from onViewClicked without a null check, so it has to be set before the user taps
     * confirm.
     */
    MyOnClickListener myOnClickListener;

    public interface MyOnClickListener {
        void selected(String provinceName, String cityName, String areaName);
    }

    public AddressPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_user_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        Gson gson = new Gson();
        Type type = new TypeToken<List<AddressBean>>() {
        }.getType();
        // Parses the whole asset into a province list whose items hold city lists, which hold area
        // lists.
        addressBeans = gson.fromJson(getCityJson(), type);
        // Starts the names at index 0 on every level; this needs at least one province, one city
        // and one area at each step of the path, or get(0) throws.
        provinceName = addressBeans.get(0).getLabel();
        cityName = addressBeans.get(0).getChildren().get(0).getLabel();
        areaName = addressBeans.get(0).getChildren().get(0).getChildren().get(0).getLabel();
        ProvinceAdapter adapter = new ProvinceAdapter(getContext(), addressBeans);
        wheel1.setAdapter(adapter);
        wheel1.setCyclic(false);
        wheel1.setCurrentItem(0);
        wheel1.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel1.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel1.setTextSize(15);
        wheel1.setItemsVisibleCount(9);// 设置条目数
        wheel1.setLineSpacingMultiplier(2.5f);//设置条目之间距离
        wheel1.setTextXOffset(0);
        wheel1.setTotalScrollY(0);
        // The handler reads cityAdapter and areaAdapter when it runs rather than when it is
        // registered, so it depends on both being assigned further down this method before any
        // selection fires.
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {//i代表下标
                provinceId = i;
                // The city wheel is moved back to its first item, so cityId must follow it.
                // Otherwise, after picking city 5 of one province and then a province with 3
                // cities, the wheel3 handler would index city 5 and go out of range.
                cityId = 0;
                List<AddressBean.CityBean> cityBeans = addressBeans.get(i).getChildren();
                cityAdapter.setCityBeans(cityBeans);
                wheel2.setCurrentItem(0);

                // Uses city 0 of the new province because the city wheel was just set back to
                // index 0.
                List<AddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(i).getChildren().get(0).getChildren();
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);
                provinceName = addressBeans.get(i).getLabel();
                cityName = addressBeans.get(i).getChildren().get(0).getLabel();
                areaName = addressBeans.get(i).getChildren().get(0).getChildren().get(0).getLabel();
            }
        });
        cityAdapter = new CityAdapter(getContext(), addressBeans.get(0).getChildren());
        wheel2.setAdapter(cityAdapter);
        wheel2.setCyclic(false);
        wheel2.setCurrentItem(0);
        wheel2.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel2.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel2.setTextSize(15);
        wheel2.setItemsVisibleCount(9);// 设置条目数
        wheel2.setLineSpacingMultiplier(2.5f);//设置条目之间距离
        wheel2.setTextXOffset(0);
        wheel2.setTotalScrollY(0);
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                cityId = i;
                // Relies on provinceId from the wheel1 handler. For example, with provinceId 2 and
                // i 1, the area wheel shows the areas of city 1 of province 2.
                List<AddressBean.CityBean.AreaBean> areaBeans = addressBeans.get(provinceId).getChildren().get(i).getChildren();
                //查区
                areaAdapter.setAreaBeans(areaBeans);
                wheel3.setCurrentItem(0);
                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(i).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(i).getChildren().get(0).getLabel();
            }
        });
        // Starts the area wheel at province 0, city 0 to match where the first two wheels start.
        areaAdapter = new AreaAdapter(getContext(), addressBeans.get(0).getChildren().get(0).getChildren());
        wheel3.setAdapter(areaAdapter);
        wheel3.setCyclic(false);
        wheel3.setCurrentItem(0);
        wheel3.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        wheel3.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        wheel3.setTextSize(15);
        wheel3.setItemsVisibleCount(9);// 设置条目数
        wheel3.setLineSpacingMultiplier(2.5f);//设置条目之间距离
        wheel3.setTextXOffset(0);
        wheel3.setTotalScrollY(0);
        wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Rebuilds all three names from the stored indexes, not just the area, so the
                // result reflects the latest province and city too.
                provinceName = addressBeans.get(provinceId).getLabel();
                cityName = addressBeans.get(provinceId).getChildren().get(cityId).getLabel();
                areaName = addressBeans.get(provinceId).getChildren().get(cityId).getChildren().get(i).getLabel();
            }
        });
    }

    //读取城市数据
    private String getCityJson() {
        // Reads city2.json from the app assets line by line and joins the lines without
        // separators, which is harmless for JSON. On an IOException it prints the trace and
        // returns whatever was read, possibly an empty string.
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getContext().getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city2.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null when opening the asset fails, so the close runs only on a reader that
            // was actually created.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }


    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Dismisses first, then reports the names that were current at the moment of the
                // tap.
                dismiss();
                myOnClickListener.selected(provinceName,cityName,areaName);
                break;
        }
    }
}
