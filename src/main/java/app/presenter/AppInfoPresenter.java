/*
 * Requests app info from the shared repository when the view asks for an action, with the loading
 * indicator shown until the request ends. Results arrive on the Android main thread: success hands
 * the model to showActionResult, and failure runs the base callback's handling and hides the
 * indicator.
 */
package app.presenter;

import android.content.Context;

import app.contract.SingleActionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

public class AppInfoPresenter extends BasePresenterImpl<SingleActionContract.View2> implements SingleActionContract.Presenter {


    public AppInfoPresenter(Context context, SingleActionContract.View2 view) {
        super(context, view);
    }

    @Override
    public void submitAction() {
        showLoading();
        // The subscription is handed to addDisposable so the base presenter keeps hold of it.
        addDisposable(MainRepository.getInstance().getAppInfo().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                dismisLoading();
                getView().showActionResult(data);
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }
        }));
    }
}
