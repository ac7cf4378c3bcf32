/*
 * Loads friend, follow and fan lists and removes a user from one of them, choosing the repository
 * call by an integer code. refreshTimeline shows the indicator and replaces the list via
 * showTimeline; fetchTimeline appends a page via appendTimeline; loadPage removes the user and
 * echoes the caller's total through showNewCount. Each subscription goes to addDisposable and its
 * callbacks run on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.contract.TimelineContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class FriendManagePresenter extends BasePresenterImpl<TimelineContract.View2> implements TimelineContract.Presenter {


    public FriendManagePresenter(Context context, TimelineContract.View2 view) {
        super(context, view);
    }

    @Override
    public void refreshTimeline() {
        showLoading();
        addDisposable(MainRepository.getInstance().getFriendList(null).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }

            @Override
            public void onSafeSuccess(List<UserModel> data) {
                dismisLoading();
                getView().showTimeline(data);
            }
        }));
    }

    @Override
    public void fetchTimeline(String info, String accid, boolean showDialog,int adapter) {
        // showDialog gates both show and dismiss, so silent page loads leave the indicator alone.
        if(showDialog){
            showLoading();
        }
        // The raw Single lets both branches share one variable, and because subscribeWith on a raw
        // type returns the erased observer type, the result must be cast to Disposable before
        // addDisposable.
        Single object = null;
        // Code 1 selects getCareList and 2 selects getFansList, each given null, then accid and
        // info; callers pass 1 or 2, since no other value assigns object.
        switch (adapter){
            case 1:
                object= MainRepository.getInstance().getCareList(null,accid,info);
                break;
            case 2:
                object=MainRepository.getInstance().getFansList(null,accid,info);
                break;
        }
        addDisposable((Disposable) object.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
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
                getView().appendTimeline(data);
            }
        }));
    }

    @Override
    public void loadPage(String accid, int total,int adapter) {
        showLoading();
        Single object = null;
        // These codes differ from fetchTimeline's: 1 is removeFriend, 2 cancelCareUser and 3
        // removeFans, so a 1 here is not the same list as a 1 there; callers pass 1 to 3.
        switch (adapter){
            case 1:
                object = MainRepository.getInstance().removeFriend(accid);
                break;
            case 2:
                object = MainRepository.getInstance().cancelCareUser(accid);
                break;
            case 3:
                object = MainRepository.getInstance().removeFans(accid);
                break;
        }
        addDisposable((Disposable) object.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            @Override
            public void onSafeSuccess(CommonModel data) {
                dismisLoading();
                // total is passed back unchanged on success; on failure the view gets no new
                // count.
                getView().showNewCount(total);
            }

            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
                dismisLoading();
            }
        }));
    }
}
