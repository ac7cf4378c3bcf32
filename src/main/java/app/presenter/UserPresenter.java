/*
 * Backs the UserSettingContract view with three MainRepository requests, each delivering on the
 * Android main thread. verifyPassword sends its argument to getUserById and shows the returned
 * user settings. saveVisibility requests getStarPage with the fixed arguments "1" and "1", then
 * hands back the balance with the caller's visible flag. saveSignature sends the text to
 * applyFriend and reports success. Only saveSignature uses the loading indicator, and it dismisses
 * it in both callbacks.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.UserSettingContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserPresenter extends BasePresenterImpl<UserSettingContract.View2> implements UserSettingContract.Presenter{
    public UserPresenter(Context context, UserSettingContract.View2 view) {
        super(context, view);
    }

    @Override
    public void verifyPassword(String password) {
        // The password string is the only argument sent to getUserById. A non-null UserModel goes
        // to showUserSettings.
        addDisposable( MainRepository.getInstance().getUserById(password).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }

            @Override
            public void onSafeSuccess(UserModel userModel) {
                if(userModel != null) {
                    getView().showUserSettings(userModel);
                }
            }
        }));
    }


    @Override
    public void saveVisibility(boolean visible) {
        addDisposable( MainRepository.getInstance().getStarPage("1","1").observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                if(commonModel != null) {
                    getView().showVisibility(commonModel.getBalance(),visible);
                }

            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }
    @Override
    public void saveSignature(String sig) {
        showLoading();
        // The signature text is the only argument to applyFriend.
        addDisposable( MainRepository.getInstance().applyFriend(sig).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                // The response body is not read, so any successful response counts as saved.
                getView().showSaveSuccess();
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }
        }));
    }
}
