/*
 * Loads the invite-friend page for its view. It shows loading, requests the page from
 * MainRepository, and dismisses loading on the main thread in both outcomes. A non-null page goes
 * to showInviteInfo; a null page or a failure leaves the view as it was.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.InviteFriendModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import app.contract.InviteFriendContract;

import androidx.annotation.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InviteFriendPresenter extends BasePresenterImpl<InviteFriendContract.View2> implements InviteFriendContract.Presenter {

    public InviteFriendPresenter(@NonNull Context context, @NonNull InviteFriendContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadInviteInfo() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .getInviteFriendPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<InviteFriendModel>() {
                    @Override
                    public void onSafeSuccess(InviteFriendModel data) {
                        // Loading is dismissed before the null check, so a null page still closes
                        // it.
                        dismisLoading();
                        if(data != null){
                            getView().showInviteInfo(data);
                        }
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }
}
