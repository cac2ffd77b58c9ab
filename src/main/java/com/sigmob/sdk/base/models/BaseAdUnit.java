package com.sigmob.sdk.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.sigmob.sdk.base.common.utils.Md5Utils;
import com.sigmob.sdk.base.models.sigdsp.pb.Ad;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;

import java.io.File;
import java.util.List;

/**
 * One ad as the ads endpoint answered it: the Ad message, the id of the request that brought it,
 * and where its files are kept on the device (the video, the end card archive and the folder it
 * unpacks to, the splash image), each named by the MD5 of its URL under the cache folder. Ad
 * screens get it in their intent, so it is Parcelable; the macros set while it plays stay with
 * the copy that plays.
 */
public class BaseAdUnit implements Parcelable {

    public static final Creator<BaseAdUnit> CREATOR = new Creator<BaseAdUnit>() {
        @Override
        public BaseAdUnit createFromParcel(Parcel in) {
            Ad ad = Ad.CREATOR.createFromParcel(in);
            return new BaseAdUnit(ad, in.readString(), new File(in.readString()));
        }

        @Override
        public BaseAdUnit[] newArray(int size) {
            return new BaseAdUnit[size];
        }
    };

    private final Ad ad;
    private final String requestId;
    private final File cacheDir;
    private final RewardVideoMacroCommon macroCommon = new RewardVideoMacroCommon();

    public BaseAdUnit(Ad ad, String requestId, File cacheDir) {
        this.ad = ad;
        this.requestId = requestId;
        this.cacheDir = cacheDir;
    }

    public Ad getAd() {
        return ad;
    }

    public MaterialMeta getMaterial() {
        return ad.material;
    }

    public List<Tracking> getAd_tracking() {
        return ad.ad_tracking;
    }

    public String getAdslot_id() {
        return ad.adslot_id;
    }

    /**
     * The same as getAdslot_id, under the name some callers use.
     */
    public String getadslot_id() {
        return getAdslot_id();
    }

    public String getAd_source_channel() {
        return ad.ad_source_channel;
    }

    public String getCrid() {
        return ad.crid;
    }

    public String getRequestId() {
        return requestId;
    }

    public RewardVideoMacroCommon getMacroCommon() {
        return macroCommon;
    }

    public String getVideoPath() {
        return filePath(getMaterial().video_url, ".mp4");
    }

    /**
     * Where the end card archive is downloaded to; it ends in ".tgz", which tells
     * ResourceCheckTask to unpack it.
     */
    public String getEndCardZipPath() {
        return filePath(getMaterial().endcard_url, ".tgz");
    }

    public String getEndCardDirPath() {
        return filePath(getMaterial().endcard_url, "");
    }

    public String getEndCardIndexPath() {
        return new File(getEndCardDirPath(), "index.html").getAbsolutePath();
    }

    public String getSplashFilePath() {
        return filePath(getMaterial().image_src, "");
    }

    /**
     * True when the downloaded video's MD5 is the one the ad names.
     */
    public boolean checkVideoValid() {
        return md5Matches(getVideoPath(), getMaterial().video_md5);
    }

    /**
     * True when the downloaded end card archive's MD5 is the one the ad names.
     */
    public boolean checkEndCardZipValid() {
        return md5Matches(getEndCardZipPath(), getMaterial().endcard_md5);
    }

    private static boolean md5Matches(String path, String md5) {
        String fileMd5 = Md5Utils.fileMd5(path);
        return fileMd5 != null && fileMd5.equalsIgnoreCase(md5);
    }

    private String filePath(String url, String extension) {
        return new File(cacheDir, Md5Utils.md5(url == null ? "" : url) + extension).getAbsolutePath();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ad.writeToParcel(dest, flags);
        dest.writeString(requestId);
        dest.writeString(cacheDir.getPath());
    }

    @Override
    public String toString() {
        return "BaseAdUnit{requestId=" + requestId + ", ad=" + ad + "}";
    }
}
