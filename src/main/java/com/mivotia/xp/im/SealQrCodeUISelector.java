/*
 * Turns scanned QR text into a navigation action and reports the outcome through a LiveData that
 * is already set when it is returned. handleUri asks QRCodeManager to classify the text. A
 * USER_INFO code opens that user's personal center and reports success, and every other type
 * reports a QR error with a "can not recognise" message.
 */
package com.mivotia.xp.im;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.mivotia.xp.R;
import com.mivotia.xp.util.IntentUtils;

/**
 * 对扫描得到的二维码，做出不同处理
 */
public class SealQrCodeUISelector {

    public Context context;

    public SealQrCodeUISelector(Context context) {
        this.context = context;
    }

    public LiveData<Resource<String>> handleUri(String qrCodeUri) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        // A new QRCodeManager is built for each call, so no classification state carries over
        // between scans.
        QRCodeResult qrCodeResult = new QRCodeManager(context).getQRCodeType(qrCodeUri);
        switch (qrCodeResult.getType()) {
            case USER_INFO:
                showUserDetail(qrCodeResult.getUserInfoResult().getUserId(), liveData);
                break;
            default:
                showOther(liveData);
                break;
        }
        return liveData;
    }

    private void showUserDetail(final String userId, MutableLiveData<Resource<String>> liveData) {
        IntentUtils.toPersonalCenterActivity(context, userId);
        // The success carries null data, because the screen has already been opened.
        liveData.setValue(Resource.success(null));
    }

    private void showOther(MutableLiveData<Resource<String>> liveData) {
        // setValue runs on the calling thread, so handleUri has to be called on the main thread.
        liveData.setValue(Resource.error(ErrorCode.QRCODE_ERROR.getCode(), context.getString(R.string.zxing_qr_can_not_recognized)));
    }
}
