/*
 * Loads lists of users for a blacklist view through three requests with the same shape. Each shows
 * loading, calls a MainRepository method with the user code, and then, on the main thread,
 * dismisses loading and passes the returned list to showBlacklist. They differ only in the
 * endpoint: addToBlacklist fetches the friend list, removeFromBlacklist runs a user search and
 * searchBlacklist fetches the care list. Because all three feed the same view method, whichever
 * response arrives last decides what the view shows.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import app.contract.BlacklistContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FriendListPresenter2 extends BasePresenterImpl<BlacklistContract.View2> implements BlacklistContract.Presenter {

    public FriendListPresenter2(Context context, BlacklistContract.View2 view) {
        super(context, view);
    }

    /**
     * Both callbacks dismiss loading first, so a failure never leaves loading up and leaves the
     * shown list unchanged.
     */
    @Override
    public void addToBlacklist(String userCode) {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getFriendList(userCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(List<UserModel> data) {
                        dismisLoading();
                        getView().showBlacklist(data);
                    }
                })
        );
    }

    /**
     * Runs findSearchUser with userCode as the search input and shows the matches in the same list
     * as the other two methods.
     */
    @Override
    public void removeFromBlacklist(String userCode) {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .findSearchUser(userCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(List<UserModel> data) {
                        dismisLoading();
                        getView().showBlacklist(data);
                    }
                })
        );
    }

    /**
     * The two "-1" arguments go to getCareList after the user code; what they select is decided
     * inside the repository.
     */
    @Override
    public void searchBlacklist(String userCode) {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getCareList(userCode,"-1","-1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(List<UserModel> data) {
                        dismisLoading();
                        getView().showBlacklist(data);
                    }
                })
        );
    }
}
