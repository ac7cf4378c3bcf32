/*
 * Turns the three WalletContract calls into sign-in requests. loadBalance calls toSignIn,
 * withdrawAll calls getVipReward, and loadWalletLog calls getIfSignIn. Each method shows the base
 * loading indicator and dismisses it in both callbacks before any view call. Only showRecord
 * receives data, and it gets the model exactly as returned, with no null check. Failures lead to
 * no view call beyond the base handling.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.WalletContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SignInPresenter extends BasePresenterImpl<WalletContract.View2> implements WalletContract.Presenter {
    public SignInPresenter(Context context, WalletContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadBalance() {
        showLoading();
        addDisposable( MainRepository.getInstance().toSignIn().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // This is the view's own showLoading, separate from the presenter's showLoading
                // and dismisLoading pair. Here it is the view's signal that toSignIn succeeded.
                getView().showLoading();
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }
        }));
    }
    @Override
    public void withdrawAll() {
        showLoading();
        addDisposable( MainRepository.getInstance().getVipReward().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // Any successful getVipReward response triggers showRecordEmpty. The body is
                // ignored.
                getView().showRecordEmpty();
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }
        }));
    }
    @Override
    public void loadWalletLog() {
        showLoading();
        addDisposable( MainRepository.getInstance().getIfSignIn().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // The sign-in status model is passed on unchecked, so the view must handle a null.
                getView().showRecord(commonModel);
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }
        }));
    }
}
