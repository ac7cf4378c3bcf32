/*
 * Fetches the matched-user list for the given info and accid through the shared repository and
 * hands it to showUserPage on the main thread.
 */
package app.presenter;

import android.content.Context;

import app.contract.UserPageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

public class MatchedListPresenter extends BasePresenterImpl<UserPageContract.View2> implements UserPageContract.Presenter {

    public MatchedListPresenter(Context context, UserPageContract.View2 view) {
        super(context, view);
    }

    @Override
    public void queryUsers(String info, String accid, boolean showDialog) {
        if(showDialog){
            showLoading();
        }
        addDisposable(MainRepository.getInstance().getMatchedList(info,accid).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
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
                getView().showUserPage(data);
            }
        }));
    }
}
