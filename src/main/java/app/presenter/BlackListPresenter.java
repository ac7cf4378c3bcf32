/*
 * Fetches a blacklist of users and removes a user from it through the shared repository, reporting
 * to the view on the main thread. followUser requests the list for accid and info and passes it to
 * showFollowers. loadFollowers removes the user given by accid; on success it passes the caller's
 * total to showFollowCount, and on failure it shows the empty state.
 */
package app.presenter;

import android.content.Context;

import app.contract.FollowListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class BlackListPresenter extends BasePresenterImpl<FollowListContract.View2> implements FollowListContract.Presenter {


    public BlackListPresenter(Context context, FollowListContract.View2 view) {
        super(context, view);
    }

    @Override
    public void followUser(String accid, String info, boolean showDialog) {
        if(showDialog){
            showLoading();
        }
        addDisposable(MainRepository.getInstance().getBlackList(accid,info).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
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
                getView().showFollowers(data);
            }
        }));
    }

    @Override
    public void loadFollowers(String accid, int total) {
        showLoading();
        addDisposable(MainRepository.getInstance().removeBlack(accid).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                dismisLoading();
                // The presenter does no arithmetic on total; it is echoed back unchanged once the
                // removal succeeds.
                getView().showFollowCount(total);
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
                // A failed removal also switches the view to its empty state; the list requests
                // above make no view call on failure.
                getView().showEmpty();
            }
        }));
    }
}
