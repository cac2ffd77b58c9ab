/*
 * Pairs the down and up events of a touch on a CreativeWebView and hands them to the web view's
 * touchSequenceListener, when one is set.
 */
package com.sigmob.sdk.videoAd;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final CreativeWebView webView;
    private boolean touchStarted;
    MotionEvent downEvent;

    WebViewTouchListener(CreativeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Always returns false, so the web view still receives and handles every touch itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchStarted = true;
                // A copy: the framework reuses the event object for the touch's later events.
                downEvent = MotionEvent.obtain(event);
                return false;

            case MotionEvent.ACTION_UP:

                // An up with no preceding down, or a second up, is ignored.
                if (!touchStarted) {
                    return false;
                }
                touchStarted = false;
                if(webView.touchSequenceListener!=null){
                    // The up event is passed as received, not copied.
                    webView.touchSequenceListener.onTouchSequence(downEvent, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return false;
    }
}
