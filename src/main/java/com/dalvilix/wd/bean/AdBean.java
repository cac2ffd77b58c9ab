package com.dalvilix.wd.bean;

/**
 * What decides whether one ad placement shows: its show limit (at least -2; -2 marks the ad free
 * and hidden), and the openId, app version and ip that WdUtils.newAdBean fills in.
 */
public class AdBean {
    private int showLimit;
    private boolean free;
    private boolean hide;
    private String openId;
    private int versionCode;
    private String ip;

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "AdBean{showLimit=" + showLimit + ", free=" + free + ", hide=" + hide + ", openId=" + openId
                + ", versionCode=" + versionCode + ", ip=" + ip + "}";
    }
}
