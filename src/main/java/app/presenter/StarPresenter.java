/*
 * Sends follow-related requests for a target id and type, and wraps each one in the base loading
 * indicator when asked. The callbacks capture the showLoading flag, so the indicator is dismissed
 * only if it was shown, on success and on failure alike. followTarget calls getStarStore and
 * reports through showUnfollowResult. unfollowTarget calls getStarPage and reports through
 * showFollowResult. Both skip the view when the model is null.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.FollowToggleContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StarPresenter extends BasePresenterImpl<FollowToggleContract.View2> implements FollowToggleContract.Presenter {
    public StarPresenter(Context context, FollowToggleContract.View2 view) {
        super(context, view);
    }

    @Override
    public void followTarget(String targetId, String type, boolean showLoading) {

        // The boolean parameter shares its name with the inherited showLoading() method. Java
        // keeps variables and methods apart, so the call below still runs the method.
        if(showLoading) {
            showLoading();
        }
        addDisposable( MainRepository.getInstance().getStarStore(targetId,type).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                // Testing the same flag keeps show and dismiss paired, so no dismiss happens
                // without an earlier show.
                if(showLoading) {
                    dismisLoading();
                }
                if(commonModel != null) {
                    getView().showUnfollowResult(commonModel);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                if(showLoading) {
                    dismisLoading();
                }
            }
        }));
    }

    @Override
    public void unfollowTarget(String targetId, String type, boolean showLoading) {

        if(showLoading) {
            showLoading();
        }
        // Sends the target id and type to getStarPage, behind the same optional loader.
        addDisposable( MainRepository.getInstance().getStarPage(targetId,type).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {

            @Override
            public void onSafeSuccess(CommonModel commonModel) {
                if(showLoading) {
                    dismisLoading();
                }
                if(commonModel != null) {
                    getView().showFollowResult(commonModel);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                if(showLoading) {
                    dismisLoading();
                }
            }
        }));
    }
}
