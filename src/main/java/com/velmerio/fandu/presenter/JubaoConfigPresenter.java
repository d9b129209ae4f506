/*
 * Loads the Jubao configuration for one user id and hands the JubaoConfigBean to the view's model,
 * with no progress or paging involved.
 */
package com.velmerio.fandu.presenter;

import com.velmerio.fandu.base.BasePresenter;
import com.velmerio.fandu.bean.JubaoConfigBean;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class JubaoConfigPresenter extends BasePresenter<EntityView<JubaoConfigBean>> {
   public void getData(String banUserId){
       Map<String,Object> map = new HashMap<String, Object>();
       // banUserId goes out under "banuserid", the same key FengjinReasonPresenter uses, and a
       // null id is still sent.
       map.put("banuserid",banUserId);
       HttpUtils.JuBaoConfig(new SubscriberRes<JubaoConfigBean>() {
           @Override
           public void onSuccess(JubaoConfigBean jubaoConfigBean) {
               view.model(jubaoConfigBean);
           }

           @Override
           public void onCompleted() {
               super.onCompleted();
           }
       }, map);
   }

}
