// Stand-in for AgentWeb's WebChromeClient: the plain android.webkit.WebChromeClient under AgentWeb's name.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public WebChromeClient() {
    }
}
