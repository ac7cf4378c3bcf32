/*
 * Connects a PayContract.View2 screen to two MainRepository requests, each delivered on the main
 * thread and held through addDisposable. payOrder sends the product id and transaction identifier
 * to submitPosition and calls no view method in either outcome. cancelPay fetches version
 * information and passes it to showPayResult. Neither method raises a loading indicator.
 */
package app.presenter;

import android.content.Context;

import app.contract.PayContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VersionPresenterImpl extends BasePresenterImpl<PayContract.View2> implements PayContract.Presenter {

    public VersionPresenterImpl(Context context, PayContract.View2 view) {
        super(context, view);
    }

    @Override
    public void payOrder(String productID, String transactionIdentifier) {

        addDisposable(
                MainRepository.getInstance().submitPosition(productID, transactionIdentifier)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            // The success callback is empty, so the CommonModel returned by
                            // submitPosition is discarded and the view is not called.
                            @Override
                            public void onSafeSuccess(CommonModel baseModel) {

                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }

    @Override
    public void cancelPay() {
        /**
         * 获取版本信息
         */

        addDisposable(
                MainRepository.getInstance().getVersionInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel versionModel) {
                                // The model from getVersionInfo is handed to showPayResult as
                                // received, with no null check. A failure leaves the view
                                // untouched.
                                getView().showPayResult(versionModel);
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }
}
