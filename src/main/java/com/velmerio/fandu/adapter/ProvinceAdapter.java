/*
 * Supplies province labels from a list of AddressBean to a wheel picker, giving it the item count
 * and the label at each position. indexOf reports position 0 for any label.
 */
package com.velmerio.fandu.adapter;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;
import com.velmerio.fandu.wheel.areapickerview.AddressBean;

import java.util.List;

public class ProvinceAdapter implements WheelAdapter<String> {
    Context context;
    List<AddressBean> addressBeans;

    public ProvinceAdapter(Context context, List<AddressBean> item) {
        this.context = context;
        this.addressBeans = item;
    }

    @Override
    public int getItemsCount() {
        return addressBeans.size();
    }

    @Override
    public String getItem(int position) {
        return addressBeans.get(position).getLabel();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
