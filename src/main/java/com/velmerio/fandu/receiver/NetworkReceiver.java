package com.velmerio.fandu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velmerio.fandu.bean.NetworkBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a NetworkBean whenever the connection comes or goes; the list screens show or hide their
 * no-network notice by it. BaseApp registers it for the whole process.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkBean networkBean = new NetworkBean();
        networkBean.IsNetworkConn = info != null && info.isConnected();
        EventBus.getDefault().post(networkBean);
    }
}
