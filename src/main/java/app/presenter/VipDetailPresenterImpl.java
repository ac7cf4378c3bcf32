/*
 * Loads VIP details for a VipDetailContract.View2 through getVipDetail, in two variants that share
 * the request, the main-thread delivery and the loading-indicator handling. Both raise the
 * indicator first and clear it in either callback before any view call. Failures in both variants
 * leave the view unchanged apart from the indicator.
 */
package app.presenter;

import android.content.Context;

import app.contract.VipDetailContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.VipDetailModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VipDetailPresenterImpl extends BasePresenterImpl<VipDetailContract.View2> implements VipDetailContract.Presenter {


    public VipDetailPresenterImpl(Context context, VipDetailContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadVipDetail() {
        showLoading();
        addDisposable(
                MainRepository.getInstance().getVipDetail()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<VipDetailModel>() {
                            @Override
                            public void onSafeSuccess(VipDetailModel baseModel) {
                                dismisLoading();
                                // A null model clears the indicator but shows no details.
                                if (baseModel != null) {
                                    getView().showVipDetail(baseModel);
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                // Dismissing here as well as on success ensures the indicator
                                // raised by loadVipDetail does not stay up after an error.
                                dismisLoading();
                            }
                        })
        );
    }

    @Override
    public void loadVipDetailAfterPayment() {
        // Same request and indicator handling as loadVipDetail. The two differ only in what the
        // success callback hands to the view.
        showLoading();
        addDisposable(
                MainRepository.getInstance().getVipDetail()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<VipDetailModel>() {
                            @Override
                            public void onSafeSuccess(VipDetailModel vipDetailModel) {
                                dismisLoading();
                                if (vipDetailModel != null) {
                                    getView().showVipDetail(vipDetailModel);
                                }
                                // showVipOpened sits outside the null check, so it runs on every
                                // successful response, even when no detail was shown. A failed
                                // request never reaches it.
                                getView().showVipOpened();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }
}
