/*
 * Drives a ChatContract.View2 screen through three MainRepository requests, each delivered on the
 * Android main thread and registered through addDisposable. loadChatHistory reports both outcomes,
 * with showChatEmpty on success and showChatError on failure. sendMessage and clearChat update the
 * view only on success. Whichever method calls showLoading also calls dismisLoading in both
 * callbacks.
 */
package app.presenter;

import android.content.Context;

import app.contract.ChatContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FriendPresenterImpl extends BasePresenterImpl<ChatContract.View2> implements ChatContract.Presenter {


    public FriendPresenterImpl(Context context, ChatContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadChatHistory() {
        showLoading();
        addDisposable(
                MainRepository.getInstance().callFriend()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel commonModel) {
                                dismisLoading();
                                // The CommonModel from callFriend is not read. Any successful
                                // answer leads to showChatEmpty.
                                getView().showChatEmpty();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                                getView().showChatError();
                            }
                        })
        );
    }

    @Override
    public void sendMessage(String hobbyId, String userId, final boolean refresh) {

        // With refresh true, this call raises the loading indicator and later clears it. With
        // false, it leaves the indicator alone in both outcomes.
        if (refresh) {
            showLoading();
        }
        addDisposable(
                MainRepository.getInstance().callFriendList(hobbyId, userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableListCallBack<UserModel>() {
                            @Override
                            public void onSafeSuccess(List<UserModel> userModels) {
                                if (refresh) {
                                    dismisLoading();
                                }
                                // hobbyId and userId go to callFriendList in the order received.
                                // The resulting UserModel list is passed to showOnlineUsers
                                // unchanged. A failed request leaves the shown users as they were.
                                getView().showOnlineUsers(userModels);
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);

                                if (refresh) {
                                    dismisLoading();
                                }
                            }
                        })

        );
    }


    /**
     * Fetches the star page with the fixed arguments "1" and "1" and shows a non-null result
     * through showChatMessage. No loading indicator is used. A failure reaches only the base
     * callback handling.
     */
    @Override
    public void clearChat() {
        /**
         * 查看星际明星详情
         */
        addDisposable(MainRepository.getInstance().getStarPage("1", "1")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel commonModel) {

                                if (commonModel != null) {
                                    getView().showChatMessage(commonModel);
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
