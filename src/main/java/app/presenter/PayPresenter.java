/*
 * Runs an in-app payment. shareMedia creates an order on the server, shareText asks the server for
 * payment parameters for that order, and the channel string then picks the Alipay SDK or the
 * WeChat SDK. The order type and a product number are kept in fields so the outcome can be
 * labelled later, either by the Alipay result handler or in the WeChat request's extData. The view
 * is null, so Alipay success is broadcast as an EventBus event rather than shown directly.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.contract.ShareContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.OrderModel;
import com.mivotia.xp.model.PayModel;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class PayPresenter extends BasePresenterImpl<ShareContract.View2> implements ShareContract.Presenter {

    public PayPresenter(Context context) {
        super(context, null);
    }
    /**
     * The what code used to tag Alipay results so that handleMessage can recognise them.
     */
    public static final int SDK_PAY_FLAG = 1;
    public int productId;
    public String orderType;
    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message object is the Map returned by payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String ret = payResult.getResultStatus();
                    // Only a "9000" status with a known order type is announced as a successful payment
                    if (TextUtils.equals(ret, "9000") && !TextUtils.isEmpty(orderType)) {
                        // Any other non-empty order type is ignored, as is every status other than
                        // 9000.
                        if ("RECHARGE".equals(orderType)) {
                            RechargeResultEvent event = new RechargeResultEvent("ALIPAY", productId);
                            EventBus.getDefault().post(event);
                        } else if ("VIP".equals(orderType)) {
                            OpenVipResultEvent event = new OpenVipResultEvent("ALIPAY", productId);
                            EventBus.getDefault().post(event);
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void shareMedia(Activity context,String productId, String type, final String method,final int mealRange) {
        // These fields are overwritten on every call, so a result arriving later is labelled with
        // the latest call's type and number. The field productId receives mealRange, while the
        // String productId parameter goes to createOrder.
        this.orderType = type;
        this.productId = mealRange;
        addDisposable(MainRepository.getInstance().createOrder(productId, type).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<OrderModel>() {
                    @Override
                    public void onSafeSuccess(OrderModel orderModel) {
                        if (null != orderModel) {
                            shareText(context, orderModel.getOrderNo(), method);
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);

                    }
                }));

    }

    @Override
    public void shareText(final Activity context,final String orderNo,final String channel) {
        addDisposable(MainRepository.getInstance().payOrder(orderNo, channel).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<PayModel>() {
                    @Override
                    public void onSafeSuccess(PayModel payModel) {
                        Log.e("PayModel:",new Gson().toJson(payModel));
                        // Any channel other than exactly "ALIPAY" is sent to WeChat.
                        if (channel.equals("ALIPAY")) {
                            startAlipay(context, payModel);
                        } else {
                            startWechat(context, payModel);
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }
                }));
    }

    private void startAlipay(final Activity activity,final PayModel payModel) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
        // result map back through resultHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payModel.getBody(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startWechat(Activity context, PayModel payModel) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payModel.getAppid();
        request.partnerId = payModel.getPartnerid();
        request.prepayId = payModel.getPrepayid();
        request.packageValue = payModel.getPackageValue();
        request.nonceStr = payModel.getNoncestr();
        request.timeStamp = payModel.getTimestamp();
        request.sign = payModel.getSign();
        // extData carries the order type and product number joined by a comma, e.g. "VIP,3", since
        // this presenter has no handler for the WeChat result.
        request.extData = orderType + "," + productId;
        msgApi.sendReq(request);
    }
}
