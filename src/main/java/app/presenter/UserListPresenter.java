/*
 * Loads user lists for a DynamicLikeContract.View2 screen from three repository endpoints:
 * visitors, likes and praises. Every method takes dynamicId, type and showHud, passes type first
 * and dynamicId second to the repository, and observes results on the Android main thread. showHud
 * decides both whether the loading indicator is shown at the start and whether it is dismissed in
 * the callbacks, so the two always match.
 */
package app.presenter;

import android.content.Context;

import app.contract.DynamicLikeContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class UserListPresenter extends BasePresenterImpl<DynamicLikeContract.View2> implements DynamicLikeContract.Presenter {
    public UserListPresenter(Context context, DynamicLikeContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void likeItem(final String dynamicId, String type, final boolean showHud) {
        if (showHud) {
            showLoading();
        }
        // Visitor results go unchecked to showLikers, the same view method that followItem uses
        // for its praise list.
        addDisposable(MainRepository.getInstance().getVisitorList(type, dynamicId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            public void onSafeSuccess(List<UserModel> list) {
                if (showHud) {
                    dismisLoading();
                }
                ((DynamicLikeContract.View2) getView()).showLikers(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                if (showHud) {
                    dismisLoading();
                }
            }
        }));
    }

    @Override
    public void collectItem(final String dynamicId, String type, final boolean showHud) {
        if (showHud) {
            showLoading();
        }
        // This request returns UserDynamicList items, so its result goes to showUserDynamics
        // rather than showLikers.
        addDisposable(MainRepository.getInstance().getLikeList(type, dynamicId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserDynamicList>() {
            public void onSafeSuccess(List<UserDynamicList> list) {
                if (showHud) {
                    dismisLoading();
                }
                ((DynamicLikeContract.View2) getView()).showUserDynamics(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                if (showHud) {
                    dismisLoading();
                }
            }
        }));
    }

    @Override
    public void followItem(final String dynamicId, String type, final boolean showHud) {
        if (showHud) {
            showLoading();
        }
        // Praise results share showLikers with likeItem, so the list the view ends up holding
        // comes from whichever of the two requests answered last.
        addDisposable(MainRepository.getInstance().getPraiseList(type, dynamicId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            public void onSafeSuccess(List<UserModel> list) {
                if (showHud) {
                    dismisLoading();
                }
                ((DynamicLikeContract.View2) getView()).showLikers(list);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                if (showHud) {
                    dismisLoading();
                }
            }
        }));
    }
}
