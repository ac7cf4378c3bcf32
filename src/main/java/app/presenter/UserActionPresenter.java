package app.presenter;

import android.content.Context;
import android.net.Uri;

import app.contract.SearchContract;
import c.b.q0.d.a_2;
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
import e.b.a.c_2;

public class UserActionPresenter extends BasePresenterImpl<SearchContract.View2> implements SearchContract.Presenter {
    public   UserActionPresenter(Context context) {
        super(context, null);
    }

    @Override
    public void saveKeyword(String hash_str) {
        showLoading();
        addDisposable(MainRepository.getInstance().applyFriend(hash_str).a(a_2.a())
                .c(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        c_2.f().c(new ReportSuccessEvent(3));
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
        addDisposable(MainRepository.getInstance().reportUser(userId, text).a(a_2.a())
                .c(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        if (type == 2) {
                            c_2.f().c(new ReportSuccessEvent(type));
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
        addDisposable(MainRepository.getInstance().getUserById(id).a(a_2.a())
                .c(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null != data) {
                            IMManager.getInstance().updateUserInfoCache(data.getUserId(), data.getNickName(), Uri.parse(data.getHeadImagePath()));
                            if (type == 1) {
                                c_2.f().c(new ChatUserEvent(data));
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteKeyword(String deleteId) {
        showLoading();
        addDisposable(MainRepository.getInstance().addBlack(deleteId).a(a_2.a())
                .c(new DisposableCallBack<CommonModel>() {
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
        addDisposable(MainRepository.getInstance().recordMessageCount(userId).a(a_2.a())
                .c(new DisposableCallBack<CommonModel>() {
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
        addDisposable(MainRepository.getInstance().getStarPage("1", "1").a(a_2.a())
                .c(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        if (null != commonModel) {
                            c_2.f().c(new SelfStarEvent(commonModel));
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
        addDisposable(MainRepository.getInstance().getUserById(conversationId).a(a_2.a())
                .c(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null!=data){
                            IMManager.getInstance().updateUserInfoCache(data.getUserId(), data.getNickName(), Uri.parse(data.getHeadImagePath()));
                            if (type == 2) {
                                UpdateMessageEvent event = new UpdateMessageEvent(data.getAuthenticationState(), authenticationState);
                                c_2.f().c(event);
                            }
                        }

                    }
                }));
    }
}
