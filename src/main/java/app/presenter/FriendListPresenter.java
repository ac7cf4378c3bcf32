/*
 * Queries a page of the friend list and the first system invite through the shared repository,
 * with no loading indicator for either call. queryRelation passes cursor and keyword to
 * callFriendList and hands the list to showUsers; refreshAll passes the invite to showOutcome only
 * when the model is non-null. Failures in both only run the base callback's handling.
 */
package app.presenter;

import android.content.Context;

import app.contract.UserAndResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class FriendListPresenter extends BasePresenterImpl<UserAndResultContract.View2> implements UserAndResultContract.Presenter {


    public FriendListPresenter(Context context, UserAndResultContract.View2 view) {
        super(context, view);
    }

    @Override
    public void queryRelation(String cursor,String keyword) {
        addDisposable(MainRepository.getInstance().callFriendList(cursor,keyword).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                // The view gets no call on failure, so the list it already shows stays in place.
                super.onSafeFailed(msg, code);
            }

            @Override
            public void onSafeSuccess(List<UserModel> data) {
                getView().showUsers(data);
            }
        }));
    }

    @Override
    public void refreshAll() {
        addDisposable(MainRepository.getInstance().getFirstSystemInvite().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                // A null invite is ignored rather than passed on, which leaves the previous
                // outcome on screen.
                if(data!=null){
                    getView().showOutcome(data);
                }
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);

            }
        }));
    }

}
