/*
 * Sends user-related actions for a RewardContract.View2 screen: blocking, liking and not liking a
 * user, loading a personal page, and caring for or cancelling care of a user. Each request comes
 * from MainRepository's singleton, is observed on the Android main thread and is registered with
 * addDisposable. Only payReward, claimReward and receiveReward report back to the view. The first
 * three actions update nothing on screen and rely on the inherited failure handling.
 */
package app.presenter;

import android.content.Context;

import app.contract.RewardContract;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserProfilePresenter extends BasePresenterImpl<RewardContract.View2> implements RewardContract.Presenter {
    public UserProfilePresenter(Context context, RewardContract.View2 baseView) {
        super(context, baseView);
    }

    @Override
    public void queryReward(String target) {
        showLoading();
        // target is sent to addBlack, and success only hides the loading indicator.
        addDisposable(MainRepository.getInstance().addBlack(target).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void loadRewardRule(String userId) {
        // likeUser, and the noLikeUser request below, run without a loading indicator, and their
        // results are ignored.
        addDisposable(MainRepository.getInstance().likeUser(userId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void refreshReward(String id) {
        addDisposable(MainRepository.getInstance().noLikeUser(id).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
            }
        }));
    }

    @Override
    public void payReward(String keyword, String gender, String lang, boolean showLoadView) {
        // showLoadView gates both showing and dismissing the indicator, so a call with false
        // leaves the indicator alone on success and on failure.
        if (showLoadView) {
            showLoading();
        }
        // keyword, gender and lang are forwarded to getPersonalPage in that order. The resulting
        // UserModel reaches showRewardUser without a null check.
        addDisposable(MainRepository.getInstance().getPersonalPage(keyword, gender, lang).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<UserModel>() {
            public void onSafeSuccess(UserModel userModel) {
                if (showLoadView) {
                    dismisLoading();
                }
                ((RewardContract.View2) getView()).showRewardUser(userModel);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                if (showLoadView) {
                    dismisLoading();
                }
            }
        }));
    }

    @Override
    public void claimReward(String gift, final int count) {
        showLoading();
        // count is never sent to the server; it is captured and handed back to the view unchanged
        // after cancelCareUser succeeds. For example, claimReward(id, 5) ends with
        // showRewardCount(5).
        addDisposable(MainRepository.getInstance().cancelCareUser(gift).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                ((RewardContract.View2) getView()).showRewardCount(count);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }

    @Override
    public void receiveReward(String careUser, final int rewardCount) {
        showLoading();
        // Follows the same pattern as claimReward but calls careUser. The number shown comes from
        // the caller's rewardCount, not from the response.
        addDisposable(MainRepository.getInstance().careUser(careUser).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<CommonModel>() {
            public void onSafeSuccess(CommonModel commonModel) {
                dismisLoading();
                ((RewardContract.View2) getView()).showRewardCount(rewardCount);
            }

            public void onSafeFailed(String code, String msg) {
                super.onSafeFailed(code, msg);
                dismisLoading();
            }
        }));
    }
}
