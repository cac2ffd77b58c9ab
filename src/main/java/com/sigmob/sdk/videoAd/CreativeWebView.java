package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of an end card. Each finished touch on it reaches the touch sequence listener
 * (through WebViewTouchListener); the page's own links stay in the view.
 */
public class CreativeWebView extends WebView {

    TouchSequenceListener touchSequenceListener;

    public CreativeWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        setBackgroundColor(Color.BLACK);
        setWebViewClient(new WebViewClient());
        setOnTouchListener(new WebViewTouchListener(this));
    }

    public void setTouchSequenceListener(TouchSequenceListener touchSequenceListener) {
        this.touchSequenceListener = touchSequenceListener;
    }
}
