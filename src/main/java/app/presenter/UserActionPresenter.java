/*
 * Groups user actions that have no view: the presenter is built with a null view, and each method
 * reports back only through EventBus events, toasts or the IM user cache. Every request follows
 * the same pattern of repository call, main-thread observation and addDisposable registration. Two
 * methods look a user up by id and refresh the IM cache with nickname and avatar before deciding,
 * from an int type argument, whether to post a follow-up event. The rest send a single action and
 * at most post a fixed event.
 */
package app.presenter;

import android.content.Context;
import android.net.Uri;

import app.contract.SearchContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.ChatUserEvent;
import com.mivotia.xp.model.event.ReportSuccessEvent;
import com.mivotia.xp.model.event.SelfStarEvent;
import com.mivotia.xp.model.event.UpdateMessageEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class UserActionPresenter extends BasePresenterImpl<SearchContract.View2> implements SearchContract.Presenter {
    public   UserActionPresenter(Context context) {
        super(context, null);
    }

    @Override
    public void saveKeyword(String hash_str) {
        showLoading();
        // The hash_str argument goes to applyFriend. Success posts ReportSuccessEvent with the
        // fixed code 3, distinct from the type 2 posted by searchByType.
        addDisposable(MainRepository.getInstance().applyFriend(hash_str).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        EventBus.getDefault().post(new ReportSuccessEvent(3));
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void searchByType(String userId, String text, final int type) {
        showLoading();
        addDisposable(MainRepository.getInstance().reportUser(userId, text).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        // Type 2 posts an event, type 1 shows a toast, and any other type only
                        // dismisses loading.
                        if (type == 2) {
                            EventBus.getDefault().post(new ReportSuccessEvent(type));
                        } else if (type == 1) {
                            ToastUtils.showShort("举报成功，我们将会进行处理");
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }


    @Override
    public void searchTopic(String id, final int type) {
        addDisposable(MainRepository.getInstance().getUserById(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null != data) {
                            // The cache is refreshed for every non-null user whatever the type,
                            // with the avatar path parsed into a Uri. Only type 1 also posts a
                            // ChatUserEvent carrying the full model.
                            IMManager.getInstance().updateUserInfoCache(data.getUserId(), data.getNickName(), Uri.parse(data.getHeadImagePath()));
                            if (type == 1) {
                                EventBus.getDefault().post(new ChatUserEvent(data));
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteKeyword(String deleteId) {
        showLoading();
        // Sends the id to addBlack. Success only dismisses loading, so callers get no event or
        // toast.
        addDisposable(MainRepository.getInstance().addBlack(deleteId).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void querySuggest(String userId) {
        // Fire-and-forget: no loading and an empty success handler.
        addDisposable(MainRepository.getInstance().recordMessageCount(userId).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);

                    }

                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                    }
                }));
    }

    @Override
    public void clearHistory() {
        // Uses the same fixed "1", "1" arguments to getStarPage as CoinPresenter.setVisible. The
        // response is wrapped in a SelfStarEvent for subscribers.
        addDisposable(MainRepository.getInstance().getStarPage("1", "1").observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        if (null != commonModel) {
                            EventBus.getDefault().post(new SelfStarEvent(commonModel));
                        }
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }
                }));
    }

    @Override
    public void searchByPage(String conversationId, final int type, final int authenticationState) {
        addDisposable(MainRepository.getInstance().getUserById(conversationId).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null!=data){
                            // Like searchTopic, this refreshes the IM cache for any non-null user,
                            // but the follow-up event here depends on type 2 rather than type 1.
                            IMManager.getInstance().updateUserInfoCache(data.getUserId(), data.getNickName(), Uri.parse(data.getHeadImagePath()));
                            if (type == 2) {
                                // The event pairs the server's authenticationState for this user
                                // with the value the caller passed in, both unchanged.
                                UpdateMessageEvent event = new UpdateMessageEvent(data.getAuthenticationState(), authenticationState);
                                EventBus.getDefault().post(event);
                            }
                        }

                    }
                }));
    }
}
