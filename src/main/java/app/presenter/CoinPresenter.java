/*
 * Drives a profile-style screen through four independent server calls. Each call goes through the
 * repository singleton, is observed on the Android main thread and is registered with
 * addDisposable, so the base presenter owns its lifetime. User data goes back to showProfile, a
 * balance with a caller-supplied flag goes to showFlag, and the other two requests send back bare
 * signals. Only setNickname turns the presenter's loading indicator on, though three handlers turn
 * it off.
 */
package app.presenter;

import android.content.Context;

import app.contract.UserProfileContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

public class CoinPresenter extends BasePresenterImpl<UserProfileContract.View2> implements UserProfileContract.Presenter {
    public CoinPresenter(Context context , UserProfileContract.View2 view) {
        super(context, view);
    }


    @Override
    public void reloadProfile() {
        // Requests getGiveCoin without first showing the loading indicator. Both outcomes still
        // call dismisLoading, and success ends in the view's showError with the response body
        // unused.
        addDisposable(MainRepository.getInstance().getGiveCoin().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {
                        dismisLoading();
                        getView().showError();
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void getUserInfo(String id) {
        // Silent lookup: no loading indicator, and a null body on success leaves the view
        // untouched.
        addDisposable(MainRepository.getInstance().getUserById(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null!=data){
                            getView().showProfile(data);
                        }
                    }
                }));
    }

    @Override
    public void setNickname(String nickname) {
        showLoading();
        // The nickname string is sent through applyFriend. On success the presenter's loading is
        // dismissed and then the view's own showLoading method is invoked, a view callback
        // separate from the presenter's showLoading above.
        addDisposable(MainRepository.getInstance().applyFriend(nickname).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        getView().showLoading();
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void setVisible(final boolean visible) {
        // The fixed arguments "1" and "1" go to getStarPage. The response balance is paired with
        // the visible argument, captured as final so the callback can read it; for example,
        // setVisible(true) yields showFlag(balance, true).
        addDisposable(MainRepository.getInstance().getStarPage("1", "1").observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        if (null != commonModel) {
                            getView().showFlag(commonModel.getBalance(), visible);
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }
                }));
    }


}
