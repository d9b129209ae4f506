/*
 * Supplies city labels to a wheel picker. The item count and each shown item come from the current
 * CityBean list, and setCityBeans replaces that list without creating a new adapter.
 */
package com.velmerio.fandu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.velmerio.fandu.wheel.areapickerview.AddressBean;

import java.util.List;

public class CityAdapter implements WheelAdapter<String> {
    Context context;
    List<AddressBean.CityBean> cityBeans;

    public CityAdapter(Context context,List<AddressBean.CityBean> cityBeans) {
        this.context = context;
        this.cityBeans = cityBeans;
    }

    @Override
    public int getItemsCount() {
        // A null list makes this throw; an empty list yields a count of 0.
        return cityBeans.size();
    }

    @Override
    public String getItem(int index) {
        return cityBeans.get(index).getLabel();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setCityBeans(List<AddressBean.CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }
}
