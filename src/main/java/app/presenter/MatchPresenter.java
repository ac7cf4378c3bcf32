/*
 * Manages a match list by unmatching a user, paging match messages and loading the user-center
 * profile, all through the shared repository with results on the main thread. unmatchUser removes
 * the match by userId and, on success, tells the view to drop the row at the given position.
 * loadMatches passes currentPage and pageSize as strings and gates the indicator on showDialog;
 * loadUserInfo runs silently and forwards only non-null users.
 */
package app.presenter;

import android.content.Context;

import app.contract.UserListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class MatchPresenter extends BasePresenterImpl<UserListContract.View2> implements UserListContract.Presenter {


    public MatchPresenter(Context context, UserListContract.View2 view) {
        super(context, view);
    }

    @Override
    public void unmatchUser(String userId, int position) {
        showLoading();
        addDisposable(MainRepository.getInstance().removeMatch(userId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                dismisLoading();
                getView().removeMatchRow(position);
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }
        }));
    }

    @Override
    public void loadMatches(String currentPage, String pageSize, boolean showDialog) {
        if(showDialog){
            showLoading();
        }
        addDisposable(MainRepository.getInstance().getMatchMessages(currentPage, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                if(showDialog){
                    dismisLoading();
                }
            }

            @Override
            public void onSafeSuccess(List<UserModel> data) {
                if(showDialog){
                    dismisLoading();
                }
                getView().showUserList(data);
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        // No indicator is shown here, and a failure makes no view call, so an earlier user display
        // stays.
        addDisposable(MainRepository.getInstance().getUserCenterInfo().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);

            }

            @Override
            public void onSafeSuccess(UserModel data) {
                if(data!=null){
                    getView().showUser(data);
                }
            }
        }));
    }


}
