package com.dalvilix.wd.api;

/**
 * The API that a platform class (a BaseWdSDKWrapper) implements; WdSDKProxy holds it as BaseApi.
 */
public interface WdSdkApi extends BaseApi {
}
