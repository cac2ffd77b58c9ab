/*
 * Checks that ResourceManager reports one failure, and never success, when a failed resource check
 * is followed by a passing one.
 */
package com.sigmob.sdk.base.common;

import static org.junit.Assert.assertEquals;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceCheckTaskTest {

    @Test
    public void aFailedCheckFailsTheAdThoughAPassingCheckEndsLast() {
        final List<String> heard = new ArrayList<>();
        ResourceManager owner = new ResourceManager(new ResourceManager.ResourceListener() {
            public void onResourceLoadSuccess(BaseAdUnit adUnit) { heard.add("ready"); }
            public void onResourceLoadFailed(BaseAdUnit adUnit, SigmobError error, String message) { heard.add(error + " " + message); }
        });
        // the video's and the end card's check
        owner.pendingTaskCount = 2;
        // The failing check reports the MD5 error; the passing check, though it ends last, does
        // not turn the result into success.
        new ResourceCheckTask(owner, null, null).handleResult(SigmobError.ERROR_SIGMOB_FILE_MD5.toString());
        new ResourceCheckTask(owner, null, null).handleResult(null);

        // The expected failure carries the download error, with the MD5 error as its message.
        assertEquals(List.of(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD + " " + SigmobError.ERROR_SIGMOB_FILE_MD5), heard);
    }
}
