/*
 * Pages through two invite lists for one view. loadAwards requests the invited users and passes
 * them to showInvitees; claimAward requests the award records and passes them to showAwards. Both
 * forward pageNum and pageSize in that order, run without a loading state, and deliver on the
 * Android main thread.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.InviteAwardModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import app.contract.InviteAwardContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InviteUserListPresenter extends BasePresenterImpl<InviteAwardContract.View2> implements InviteAwardContract.Presenter {

    public InviteUserListPresenter(Context context, InviteAwardContract.View2 view) {
        super(context, view);
    }

    /**
     * A null list is dropped, while an empty one is still passed to showInvitees. Failure makes no
     * view call.
     */
    @Override
    public void loadAwards(String pageNum, String pageSize) {
        addDisposable(MainRepository.getInstance()
                .getInviteUserList(pageNum,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<UserModel>() {

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess(List<UserModel> data) {
                        if(data != null){
                            getView().showInvitees(data);
                        }
                    }
                })
        );
    }

    /**
     * Same rule as loadAwards: a null list is dropped, an empty one still reaches showAwards, and
     * failure only runs the default handling.
     */
    @Override
    public void claimAward(String pageNum, String pageSize) {
        addDisposable(MainRepository.getInstance()
                .getInviteAwardList(pageNum,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<InviteAwardModel>() {

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess(List<InviteAwardModel> data) {
                        if(data != null){
                            getView().showAwards(data);
                        }
                    }
                })
        );
    }
}
