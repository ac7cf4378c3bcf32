package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.SettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class IdentityPresenter extends BasePresenterImpl<SettingContract.View2> implements SettingContract.Presenter {
    public IdentityPresenter(Context context, SettingContract.View2 view) {
        super(context, view);
    }

    @Override
    public void bindAccount(String code) {
        // The view always gets an answer: showBindState(true) on success and false on any failure.
        addDisposable(MainRepository.getInstance()
                .getIdentityResult(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().showBindState(true);
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                        getView().showBindState(false);
                    }
                })
        );
    }

    @Override
    public void unbindAccount(String code) {
        // Loading is shown before the request and dismissed in both callbacks.
        showLoading();
        addDisposable(MainRepository.getInstance()
                .applyManIdentity(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {

                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        // Loading is dismissed before the view callback. A failure only dismisses
                        // loading and calls nothing on the view.
                        dismisLoading();
                        getView().showBindError();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }

    @Override
    public void queryBinding() {
        showLoading();
        // Fetches a face token. A null result is dropped and the view is not called.
        addDisposable(MainRepository.getInstance()
                .getFaceToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        // With a verify token the indicator stays up through the SDK step, and
                        // bindAccount dismisses it.
                        if (data == null || data.getVerifyToken() == null) {
                            dismisLoading();
                        }
                        if(data != null){
                            getView().showBindResult(data);
                        }
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }
}
