/*
 * Fills a ProfileContract.ProfileView from two MainRepository requests, both delivered on the main
 * thread and registered with addDisposable. loadProfile shows the full UserModel returned by
 * getUserCenterInfo. refreshProfile calls getRandomWord and shows only the message text of the
 * UserModel it gets back. Neither method shows a loading indicator, and neither tells the view
 * about a failure.
 */
package app.presenter;

import android.content.Context;

import app.contract.ProfileContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserCenterPresenterImpl extends BasePresenterImpl<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {


    public UserCenterPresenterImpl(Context context, ProfileContract.ProfileView view) {
        super(context, view);
    }

    @Override
    public void loadProfile() {
        /**
         * 获取用户中心信息
         */
        addDisposable(
                MainRepository.getInstance().getUserCenterInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<UserModel>() {
                            @Override
                            public void onSafeSuccess(UserModel userCenterModel) {
                                // A null model ends the callback without touching the view, which
                                // is the same visible outcome as a failed request.
                                if (userCenterModel != null) {
                                    getView().showProfile(userCenterModel);
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * This request also returns a UserModel, but only getMessage() is read here and passed to
     * showMessage. The rest of the model is ignored.
     */
    @Override
    public void refreshProfile() {
        addDisposable(
                MainRepository.getInstance().getRandomWord()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<UserModel>() {
                            @Override
                            public void onSafeSuccess(UserModel userModel) {
                                if (userModel != null) {
                                    // A null model is skipped, so the view's current message stays
                                    // in place.
                                    getView().showMessage(userModel.getMessage());
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }
}
