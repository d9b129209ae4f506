// Stand-in for AgentWeb's WebViewClient: the plain android.webkit.WebViewClient under AgentWeb's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
    public WebViewClient() {
    }
}
