/*
 * Callback that receives the down and up events of one completed touch.
 */
package com.sigmob.sdk.videoAd;

import android.view.MotionEvent;

public interface TouchSequenceListener {
    
    void onTouchSequence(MotionEvent downEvent, MotionEvent upEvent);
}
