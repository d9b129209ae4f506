/*
 * Supplies area labels to a wheel picker. The item count and each shown item come from the current
 * AreaBean list, and setAreaBeans replaces that list without creating a new adapter.
 */
package com.velmerio.fandu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.velmerio.fandu.wheel.areapickerview.AddressBean;

import java.util.List;

public class AreaAdapter implements WheelAdapter<String> {
    Context context;
    List<AddressBean.CityBean.AreaBean> areaBeans;

    public AreaAdapter(Context context,List<AddressBean.CityBean.AreaBean>areaBeans) {
        this.context = context;
        this.areaBeans = areaBeans;
    }

    @Override
    public int getItemsCount() {
        return areaBeans.size();
    }

    @Override
    public String getItem(int index) {
        // index must lie in 0..size-1; the wheel shows that entry's getLabel().
        return areaBeans.get(index).getLabel();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setAreaBeans(List<AddressBean.CityBean.AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }
}
