/*
 * Checks one downloaded file off the UI thread, and the last check to finish reports the combined
 * outcome for the ad. doInBackground hands the work to processResource, whose error string, or
 * null, returns on the UI thread via onPostExecute to handleResult. All tasks for an ad share the
 * owner's failure, pendingTaskCount, fileMd5Map and listener. pendingTaskCount must therefore hold
 * the number of tasks before any of them finishes.
 */
package com.sigmob.sdk.base.common;

import android.os.AsyncTask;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.utils.ArchiveUtils;
import com.sigmob.sdk.base.common.utils.FileUtils;
import com.sigmob.sdk.base.common.utils.Md5Utils;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.volley.toolbox.FileDownloadRequest;

import java.io.File;

/**
 * 资源检查任务
 *
 */
class ResourceCheckTask extends AsyncTask {

    final ResourceManager owner;
    private BaseAdUnit adUnit;
    private FileDownloadRequest request;

    ResourceCheckTask(ResourceManager owner, BaseAdUnit adUnit, FileDownloadRequest request) {

        this.owner = owner;
        this.adUnit = adUnit;
        this.request = request;
    }

    /**
     * @return 返回错误信息，成功时为 null
     */
    protected String processResource(Object... params) {



        //已有错误时直接返回
        if (request.error != null) {
            // A download that already failed skips every check, and its error text becomes the
            // result.
            return request.error.toString();
        } else {

            String path = this.request.filePath;

            String extension = FileUtils.getFileExtension(path);

            // Channel 1000 gets full checks. An mp4 must pass checkVideoValid. A tgz must pass
            // checkEndCardZipValid and is then unpacked into the end card directory. Any other
            // extension fails.
            if (adUnit.getAd_source_channel().equals(AdConstants.SOURCE_CHANNEL_1000)) {
                if (extension.equalsIgnoreCase("mp4")) {

                    //校验 video MD5
                    if (!adUnit.checkVideoValid()) {

                        // checkResult is set to 0 here and to 1 on success, before each report is sent.
                        request.checkResult = 0;
                        owner.reportFileCheckResult(request, adUnit, "md5 fail", 0);

                        SigmobLog.error("doInBackground: checkVideoValid failed");
                        return SigmobError.ERROR_SIGMOB_FILE_MD5.toString();
                    }
                    request.checkResult = 1;
                    owner.reportFileCheckResult(request, adUnit, null, 0);

                } else if (extension.equalsIgnoreCase("tgz")) {
                    //校验EndCardZip MD5
                    if (!adUnit.checkEndCardZipValid()) {
                        SigmobLog.error("doInBackground: checkEndCardZipValid failed");

                        return SigmobError.ERROR_SIGMOB_FILE_MD5.toString();

                    } else {
                        //md5 校验成功
                        try {
                            //end card 解压
                            SigmobLog.debug("doInBackground: uncompressTarGzipSync start");
                            // Extraction runs synchronously on this background thread, and any
                            // Throwable becomes ERROR_SIGMOB_FILE_DOWNLOAD.
                            ArchiveUtils.uncompressTarGzipSync(new File(path), new File(adUnit.getEndCardDirPath()));
                        } catch (Throwable e) {

                            e.printStackTrace();
                            return SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.toString();
                        }
                    }

                } else {
                    return SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.toString();
                }
            }else {

                // Other channels never fail here: an mp4 only has its MD5 stored in fileMd5Map
                // under its path.
                if (extension.equalsIgnoreCase("mp4")) {

                    String videoMd5 = Md5Utils.fileMd5(path);
                    owner.fileMd5Map.put(path, videoMd5);
                }

            }

        }

        return null;

    }


    protected void handleResult(String result) {

        super.onPostExecute(result);

        // Runs on the UI thread. The first failure is kept until the last task finishes, and the
        // last task reports it, so one bad file fails the ad whichever task ends last.
        if (owner.failure == null) {
            owner.failure = result;
        }
        owner.pendingTaskCount--;
        SigmobLog.info("wait Finish num " + owner.pendingTaskCount);

        // For example, with three tasks where the second fails, the third one finishing brings the
        // count to 0 and reports the second task's error.
        if (owner.pendingTaskCount > 0) return;
        result = owner.failure;


        // Success is reported with this task's ad unit; without a listener, a failure goes
        // unreported.
        if (null == result) {
            //到这里说明资源准备好了
            owner.onResourcesReady(adUnit);

        } else {
            if (owner.listener != null)
                owner.listener.onResourceLoadFailed(adUnit, SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD, result);
        }


    }

    @Override
    protected Object doInBackground(Object[] params) {
        return processResource(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

}
