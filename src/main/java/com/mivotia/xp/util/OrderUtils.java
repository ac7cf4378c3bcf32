/*
 * createOrder builds a PayPresenter from the first caller's activity, reuses it on later calls,
 * and passes the share arguments to its shareMedia.
 */
package com.mivotia.xp.util;

import android.app.Activity;

import app.presenter.PayPresenter;

public class OrderUtils {
    public PayPresenter orderPresenter;


    /**
     * 创建订单
     */
    public void createOrder(Activity activity,String url,String title,String desc,int mediaType) {
        if (orderPresenter == null) {
            orderPresenter = new PayPresenter(activity);
        }
        orderPresenter.shareMedia(activity,url,title,desc,mediaType);
    }
}
