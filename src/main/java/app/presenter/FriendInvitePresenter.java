/*
 * Fetches the friend invite list and approves an invite through the shared repository, delivering
 * results on the main thread. submitReport approves the invite given by id with reason, and on
 * success calls setAgreed(false) to fetch the list again without the indicator, so the view is
 * refreshed after each approval.
 */
package app.presenter;

import android.content.Context;

import app.contract.ActionResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

public class FriendInvitePresenter extends BasePresenterImpl<ActionResultContract.View2> implements ActionResultContract.Presenter {


    public FriendInvitePresenter(Context context, ActionResultContract.View2 view) {
        super(context, view);
    }

    @Override
    public void setAgreed(boolean agreed) {
        if(agreed){
            showLoading();
        }
        addDisposable(MainRepository.getInstance().getFriendInviteList().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                if(agreed){
                    dismisLoading();
                }
                // A null model produces no view call, so the view keeps whatever it showed before.
                if(data!=null){
                    getView().showResult(data);
                }
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                if(agreed){
                    dismisLoading();
                }
            }
        }));
    }

    @Override
    public void submitReport(String id,String reason) {

        showLoading();
        addDisposable(MainRepository.getInstance().approveFriendInvite(id,reason).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                dismisLoading();
                // Passing false runs the refetch silently, since the indicator was dismissed on
                // the line above.
                setAgreed(false);
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }
        }));
    }
}
