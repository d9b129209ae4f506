package com.velmerio.fandu.wheel.areapickerview;

import java.util.List;

/**
 * A province of the area picker, read with Gson from assets/city2.json: each level is an object
 * with a "label" and, above the area level, its "children".
 */
public class AddressBean {
    public String label;
    public List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        public String label;
        public List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {
            public String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
