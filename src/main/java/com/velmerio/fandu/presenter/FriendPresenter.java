/*
 * Fetches the whole friend list in one request, with no paging, and passes the ArrayList of
 * FriendBean straight to the view's model.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.FriendBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendPresenter extends BasePresenter<EntityView<ArrayList<FriendBean>>> {
      public void getData(){
            // The map is sent empty because FriendList takes no parameters from this presenter,
            // and no progress is shown.
            HashMap<String,Object> map = new HashMap<>();
            HttpUtils.FriendList(new SubscriberRes<ArrayList<FriendBean>>() {
                @Override
                public void onSuccess(ArrayList<FriendBean> friendBeen) {
                    view.model(friendBeen);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            }, map);
      }
}
