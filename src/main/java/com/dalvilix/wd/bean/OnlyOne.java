package com.dalvilix.wd.bean;

/**
 * One binding of a one-to-many ad: the openId and param of one init call and its AdBean.
 */
public class OnlyOne {
    private final String openId;
    private final int param;
    private final AdBean adBean;

    public OnlyOne(String openId, int param, AdBean adBean) {
        this.openId = openId;
        this.param = param;
        this.adBean = adBean;
    }

    public String getOpenId() {
        return openId;
    }

    public int getParam() {
        return param;
    }

    public AdBean getAdBean() {
        return adBean;
    }
}
