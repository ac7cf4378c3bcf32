/*
 * Runs identity verification in steps. loadFaceToken fetches a token and, when the response is
 * non-null, passes it to the view's startFaceVerify. loadVerifyResult then reports the outcome for
 * a biz id through showVerifyResult. applyManualIdentity is a separate route that submits a manual
 * identity request and calls showManualIdentitySubmitted on success. Every request observes its
 * result on the Android main thread.
 */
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

    /**
     * bizId goes unchanged to getIdentityResult. Only whether the call succeeded matters; the
     * response body is not read.
     */
    @Override
    public void loadVerifyResult(String bizId) {
        // The view always gets an answer: showVerifyResult(true) on success and false on any
        // failure.
        addDisposable(MainRepository.getInstance()
                .getIdentityResult(bizId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().showVerifyResult(true);
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                        getView().showVerifyResult(false);
                    }
                })
        );
    }

    /**
     * Any successful response counts, because the CommonModel is ignored. Failure only dismisses
     * loading and makes no view callback.
     */
    @Override
    public void applyManualIdentity(String bizId) {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .applyManIdentity(bizId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {

                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().showManualIdentitySubmitted();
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
    public void loadFaceToken() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getFaceToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        // With a verify token the indicator stays up through the SDK step, and
                        // loadVerifyResult dismisses it.
                        if (data == null || data.getVerifyToken() == null) {
                            dismisLoading();
                        }
                        // A null response dismisses loading above and skips the face step
                        // entirely. A response without a verify token is still passed to
                        // startFaceVerify, after loading has been dismissed.
                        if(data != null){
                            getView().startFaceVerify(data);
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
