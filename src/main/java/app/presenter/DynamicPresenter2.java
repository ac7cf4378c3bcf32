/*
 * Sends three repository requests for a DynamicCommentContract.View2 screen and delivers their
 * results on the Android main thread. Each method starts an RxJava chain from MainRepository's
 * singleton and switches its callbacks to the main thread with observeOn. It then registers the
 * subscription through addDisposable from BasePresenterImpl. Only postComment passes data back to
 * the view; the other two requests report nothing beyond the inherited failure handling.
 */
package app.presenter;

import android.content.Context;

import app.contract.DynamicCommentContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DynamicPresenter2 extends BasePresenterImpl<DynamicCommentContract.View2> implements DynamicCommentContract.Presenter {
    public DynamicPresenter2(Context context, DynamicCommentContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void loadComments(String commentId) {
        // The loading indicator shown here is dismissed in both the success and the failure
        // callback, so it does not stay on screen once the request ends either way.
        showLoading();
        addDisposable(MainRepository.getInstance().praiseDynamic(commentId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void deleteComment(String commentId) {
        // This request shows no loading indicator and updates no view, so the result is dropped
        // and failures reach only the inherited handler.
        addDisposable(MainRepository.getInstance().cancelDyPraise(commentId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void postComment(String commentId, String content, boolean showHud) {
        // The arguments go to getFriendDyList in the order content first, commentId second. The
        // returned list is passed to showComments with no null or size check.
        addDisposable(MainRepository.getInstance().getFriendDyList(content, commentId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<DynamicModel>() {
            public void onSafeSuccess(List<DynamicModel> list) {
                ((DynamicCommentContract.View2) getView()).showComments(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }
}
