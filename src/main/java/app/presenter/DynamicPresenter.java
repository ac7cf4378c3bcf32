/*
 * Backs a personal home page that lists a user's dynamics and lets the viewer delete, like and
 * follow. Each method fires one repository request, switches back to the main thread and hands the
 * subscription to addDisposable, so nothing outlives the presenter's disposal. Values the view
 * needs after the response, such as a list position or a follow type, are captured as final
 * parameters and echoed back unchanged. Loading is shown for delete, follow and unfollow, optional
 * for list loading, and absent for the user lookup and the two like calls.
 */
package app.presenter;

import android.content.Context;

import app.contract.PersonalHomeContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class DynamicPresenter extends BasePresenterImpl<PersonalHomeContract.View2> implements PersonalHomeContract.Presenter {

    public DynamicPresenter(Context context, PersonalHomeContract.View2 view) {
        super(context, view);
    }

    @Override
    public void deleteDynamic(String id,final int position) {
        showLoading();
        // position is used only after the server confirms the delete, so it must still point at
        // the same item in the view's list when the response arrives. If items were inserted or
        // removed in the meantime, removeDynamic receives an index that no longer matches.
        addDisposable(MainRepository.getInstance().deletelDynamic(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        getView().removeDynamic(position);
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
        // Runs without a loading indicator. A successful but null body is ignored rather than
        // passed to showUserInfo.
        addDisposable(MainRepository.getInstance().getUserById(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);

                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        if (null!=data){
                            getView().showUserInfo(data);
                        }

                    }
                }));
    }

    @Override
    public void loadDynamics(String dynamicId, String userId, String pageNum,String pageSize,final boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // The repository receives userId before dynamicId and pageSize before pageNum. This
        // differs from the method's own parameter order: callers pass (dynamicId, userId, pageNum,
        // pageSize) while the call forwards (userId, dynamicId, pageSize, pageNum).
        addDisposable(MainRepository.getInstance().getDynamicList(userId, dynamicId, pageSize, pageNum).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<DynamicModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        // The same showLoading flag decides whether to dismiss, so the dismiss
                        // runs only when this call showed the indicator.
                        if (showLoading) {
                            dismisLoading();
                        }
                    }

                    @Override
                    public void onSafeSuccess(List<DynamicModel> data) {
                        if (showLoading) {
                            dismisLoading();
                        }
                        // Whatever list the callback delivers is passed on without a null or empty
                        // check, so the view must handle both.
                        getView().showDynamics(data);
                    }
                }));
    }

    @Override
    public void followUser(String id,final int type) {
        showLoading();
        // Follow and unfollow share one shape. The type argument is never sent to the server; it
        // only comes back through showFollowState after success, so on failure the view's follow
        // state is not touched.
        addDisposable(MainRepository.getInstance().careUser(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        getView().showFollowState(type);
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void unfollowUser(String id, final int type) {
        showLoading();
        addDisposable(MainRepository.getInstance().cancelCareUser(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel commonModel) {
                        dismisLoading();
                        getView().showFollowState(type);
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void praiseDynamic(String id) {
        // Likes are sent without loading and with an empty success handler, so nothing in the view
        // changes here on either outcome beyond the base callback's failure handling.
        addDisposable(MainRepository.getInstance().praiseDynamic(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {

                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);

                    }
                }));
    }

    @Override
    public void cancelPraise(String id) {
        // Mirrors praiseDynamic against cancelDyPraise, again with no view update on success.
        addDisposable(MainRepository.getInstance().cancelDyPraise(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);

                    }

                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {

                    }
                }));
    }


}
