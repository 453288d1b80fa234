// Stand-in for the channel aggregator SDK's login callback.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
    void result(int pResultStatus, Object pInfo, String pMsg);
}
