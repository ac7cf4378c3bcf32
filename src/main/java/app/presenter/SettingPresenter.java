/*
 * Handles user settings and sign-out. loadVideoFee and resetVideoFee both call the repository's
 * logout. On success they clear the saved VIP flag, portrait, token and user info, post a
 * FinishMainEvent and call showSaveSuccess. queryVideoFee reads the call settings into
 * showVideoFee, and saveVideoFee writes the video fee, voice fee and two call flags. The logout
 * paths show loading; the settings read and write do not.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.SettingVideoFeeModel;
import com.mivotia.xp.model.event.FinishMainEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.SaveModelToSPUtil;

import app.contract.VideoFeeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends BasePresenterImpl<VideoFeeContract.View2> implements VideoFeeContract.Presenter {

    public SettingPresenter(Context context, VideoFeeContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadVideoFee() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        // Each saved value is cleared by storing null. All four clears are called
                        // before the event below is posted, so subscribers to FinishMainEvent run
                        // after the token and user info were cleared.
                        SaveModelToSPUtil.saveUserVip(null);
                        SaveModelToSPUtil.saveUserPortrait(null);
                        SaveModelToSPUtil.saveUserToken(null);
                        SaveModelToSPUtil.saveUserInfo(null);
                        EventBus.getDefault().post(new FinishMainEvent());
                        getView().showSaveSuccess();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        // Nothing is cleared on failure, so the locally saved session stays as it
                        // was.
                        dismisLoading();
                        super.onSafeFailed(code, message);
                    }
                })
        );
    }

    /**
     * Follows exactly the same steps as loadVideoFee, so any change to the sign-out sequence has
     * to be made in both methods.
     */
    @Override
    public void resetVideoFee() {
        showLoading();
        addDisposable(MainRepository.getInstance()
                .logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        SaveModelToSPUtil.saveUserVip(null);
                        SaveModelToSPUtil.saveUserPortrait(null);
                        SaveModelToSPUtil.saveUserToken(null);
                        SaveModelToSPUtil.saveUserInfo(null);
                        EventBus.getDefault().post(new FinishMainEvent());
                        getView().showSaveSuccess();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        dismisLoading();
                        super.onSafeFailed(code, message);
                    }
                })
        );
    }

    /**
     * No loading state. The model is passed to the view even when null, so showVideoFee receives
     * whatever the repository delivered.
     */
    @Override
    public void queryVideoFee() {
        addDisposable(MainRepository.getInstance()
                .getUserSet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<SettingVideoFeeModel>() {
                    @Override
                    public void onSafeSuccess(SettingVideoFeeModel data) {
                        getView().showVideoFee(data);
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }
                })
        );
    }

    @Override
    public void saveVideoFee(String fee, String voiceFee, String isCanCall, String callCanWatch) {
        // The four strings go to toSaveUserSetting in the order they arrive: fee, voiceFee,
        // isCanCall, callCanWatch.
        addDisposable(MainRepository.getInstance()
                .toSaveUserSetting(fee,voiceFee,isCanCall,callCanWatch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<SettingVideoFeeModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    // A successful save sends nothing to the view; only a failure reaches the
                    // default handling.
                    @Override
                    public void onSafeSuccess(SettingVideoFeeModel data) {
                    }
                })
        );
    }

}
