/*
 * Handles a FriendRequestContract.View2 screen through four MainRepository requests, each
 * delivered on the Android main thread and kept through addDisposable. loadRequests and
 * sendRequest update the view only on success. rejectRequest and acceptRequest send the user's id
 * to likeUser or noLikeUser respectively. Both answer the view through showRequestResult in either
 * outcome: with the server's model on success, and with a newly built CommonModel on failure. No
 * method here shows a loading indicator.
 */
package app.presenter;

import android.content.Context;

import app.contract.FriendRequestContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserMatchPresenterImpl extends BasePresenterImpl<FriendRequestContract.View2> implements FriendRequestContract.Presenter {


    public UserMatchPresenterImpl(Context context, FriendRequestContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadRequests() {
        addDisposable(
                MainRepository.getInstance().getReadedCount()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel messageModel) {
                                // Only the count from getNum() is passed on. The rest of the
                                // CommonModel is not read.
                                getView().showRequestMessage(messageModel.getNum());
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }

    /**
     * The parameters arrive as userId then hobbyId, but getMatchList is called with hobbyId first
     * and userId second.
     */
    @Override
    public void sendRequest(final String userId, String hobbyId) {
        /**
         * 获取配对列表
         */
        addDisposable(
                MainRepository.getInstance().getMatchList(hobbyId, userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(final CommonModel matchListModel) {
                                // The whole CommonModel is handed to showRequestList exactly as
                                // received.
                                getView().showRequestList(matchListModel);
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })

        );
    }

    /**
     * user is final because both anonymous callbacks capture it, so showRequestResult always
     * receives the same UserModel the request was made for. user.getUserId() is read while the
     * request is built, so a null user throws here and not inside a callback.
     */
    @Override
    public void rejectRequest(final UserModel user) {
        /**
         * 喜欢用户
         */
        addDisposable(MainRepository.getInstance().likeUser(user.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {
                        getView().showRequestResult(baseModel, user);
                    }

                    @Override
                    public void onSafeFailed(String code, String msg) {
                        super.onSafeFailed(code, msg);
                        // On failure the view still gets showRequestResult, with a new CommonModel
                        // built by its no-argument constructor. The screen therefore receives a
                        // result for this user whichever way the request ends.
                        getView().showRequestResult(new CommonModel(), user);
                    }
                })
        );
    }

    @Override
    public void acceptRequest(final UserModel user) {
        // Sends the user's id to noLikeUser. Either answer reaches the view, as for likeUser.
        addDisposable(MainRepository.getInstance().noLikeUser(user.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {
                        getView().showRequestResult(baseModel, user);
                    }

                    @Override
                    public void onSafeFailed(String code, String msg) {
                        super.onSafeFailed(code, msg);
                        getView().showRequestResult(new CommonModel(), user);
                    }
                })
        );
    }
}
