// Stand-in for AgentWeb's WebLifeCycle: the host screen's pause, resume and destroy, passed to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
