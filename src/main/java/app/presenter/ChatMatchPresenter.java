/*
 * Sends chat-match and user-center requests to MainRepository and receives each result on the
 * Android main thread through observeOn. Each method follows one pattern. It starts a request and
 * registers the subscription through addDisposable. On success it passes the model to one
 * MineContract.View2 method, posts an event, or does nothing. Failures reach only the inherited
 * onSafeFailed handling, so the view is never called on error. The presenter keeps no state
 * between calls, so its methods can run in any order.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.ChatMatchSuccessEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.MineContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for MineContract.View2. Every request subscription is handed to addDisposable on the
 * base class.
 */
public class ChatMatchPresenter extends BasePresenterImpl<MineContract.View2> implements MineContract.Presenter {
    public ChatMatchPresenter(Context context, MineContract.View2 view) {
        super(context, view);
    }

    @Override
    public void refreshMine() {
        // Requests a chat match. The callbacks below run on the main thread because of the
        // observeOn step.
        addDisposable( MainRepository.getInstance().matchChat().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }

            @Override
            public void onSafeSuccess(UserModel commonModel) {
                // A match counts only when a model arrives and it carries a room number. A null
                // model or a null room number ends here with no event and no view call.
                if(commonModel != null) {
                    if(commonModel.getRoomNo() != null) {
                        // The result goes out on the default EventBus instead of to the view, so
                        // any subscriber to ChatMatchSuccessEvent receives the matched UserModel.
                        EventBus.getDefault().post(new ChatMatchSuccessEvent(commonModel));
                    }
                }
            }
        }));
    }

    @Override
    public void loadMenu() {
        // Sends cleanChatMatch and ignores a successful response. The caller gets no confirmation,
        // and only failures get the base handling.
        addDisposable( MainRepository.getInstance().cleanChatMatch().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }

            @Override
            public void onSafeSuccess(CommonModel commonModel) {

            }
        }));
    }
    @Override
    public void logout() {
        // Calls exceedFreeNumber and never inspects the body.
        addDisposable( MainRepository.getInstance().exceedFreeNumber().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {

                // Runs on any successful response, including one with a null model.
                getView().showLogout();
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }

    @Override
    public void loadBanner() {
        // Fetches getChatSet. The model reaches showBanner only when it is non-null.
        addDisposable( MainRepository.getInstance().getChatSet().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                if(commonModel != null) {
                    getView().showBanner(commonModel);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }

    @Override
    public void checkLogin() {
        // Passes the fixed arguments "1" and "1" to getStarPage and hands a non-null result to
        // showCounts.
        addDisposable( MainRepository.getInstance().getStarPage("1","1").observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                if(commonModel != null) {
                    getView().showCounts(commonModel);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }
    @Override
    public void loadCounts() {
        // Fetches user-center info and passes a non-null UserModel to showUserInfo.
        addDisposable( MainRepository.getInstance().getUserCenterInfo().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }

            @Override
            public void onSafeSuccess(UserModel commonModel) {
                if(commonModel != null) {
                    getView().showUserInfo(commonModel);
                }
            }
        }));
    }
    @Override
    public void switchTab(final int groupType) {
        addDisposable( MainRepository.getInstance().initChat().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                if(commonModel != null) {
                    // Reads num from the initChat response and pairs it with the caller's
                    // groupType. For example, switchTab(2) with a num of 5 ends in showTabBadge(5,
                    // 2).
                    getView().showTabBadge(commonModel.getNum(),groupType);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
            }
        }));
    }
}
