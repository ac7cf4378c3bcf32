/*
 * Saves an edited user profile as a chain of up to three requests. followUser uploads the avatar
 * if it is still a local path, blockUser then uploads any local gallery images, and reportUser
 * finally sends the whole model with updateUserInfo. Each step rewrites paths in the same
 * UserModel to server URLs before calling the next. The loading indicator shown at the start is
 * dismissed by whichever step fails or by the final success. unfollowAll is a separate fetch of
 * the current user's info for the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import app.contract.FollowActionContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditProfilePresenter extends BasePresenterImpl<FollowActionContract.View2> implements FollowActionContract.Presenter {

    public Activity activity;

    public EditProfilePresenter(Context context, FollowActionContract.View2 view) {
        super(context, view);
        // The cast requires the presenter to be built with an Activity context; any other Context
        // throws ClassCastException here. reportUser later calls finish on this activity.
        this.activity = (Activity) context;
    }

    @Override
    public void reportUser(UserModel userModel) {
        // Called last in the chain and never shows loading itself; it relies on the indicator that
        // followUser showed. On success it shows a toast, posts a plain String event on the
        // default EventBus and closes the activity.
        addDisposable(MainRepository.getInstance().updateUserInfo(userModel).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel baseModel) {
                        dismisLoading();
                        ToastUtils.showShort("修改成功");
                        EventBus.getDefault().post("MainMyFragment.tag_update_user_info");
                        activity.finish();
                    }

                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }
                }));
    }

    @Override
    public void followUser(final UserModel userModel) {
        showLoading();
        // Upload the avatar only when it is not already a remote image
        if (!userModel.getHeadImagePath().contains("img.photohost.example")) {
            addDisposable(MainRepository.getInstance().singleUploadPhoto(userModel.getHeadImagePath()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCallBack<CommonModel>() {
                        @Override
                        public void onSafeSuccess(CommonModel commonModel) {
                            // A null upload response stops the chain here, dismissing loading
                            // without saving anything.
                            if (null != commonModel) {
                                userModel.setHeadImagePath(commonModel.getUrl());
                                blockUser(userModel);
                            } else {
                                dismisLoading();
                            }
                        }

                        @Override
                        public void onSafeFailed(String error_code, String msg) {
                            super.onSafeFailed(error_code, msg);
                            dismisLoading();
                        }
                    }));
        } else {
            blockUser(userModel);
        }
    }

    @Override
    public void blockUser(final UserModel userModel) {
        // Paths without the image host string count as local and are collected in list order;
        // remote ones are left as they are.
        final List<String> newImages = new ArrayList<>();
        if (userModel.getImageList() != null && userModel.getImageList().size() > 0) {
            for (String path : userModel.getImageList()) {
                if (!path.contains("img.photohost.example")) {
                    newImages.add(path);
                }
            }
        }
        if (newImages.size() > 0) {
            addDisposable(MainRepository.getInstance().multiUploadPhoto(newImages).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCallBack<CommonModel>() {
                        @Override
                        public void onSafeSuccess(CommonModel commModel) {
                            if (null != commModel && commModel.getImageList() != null && commModel.getImageList().size() > 0) {
                                // The local images sit at the end of the list; swap them for the uploaded URLs
                                for (int i = userModel.getImageList().size() - newImages.size(); i < userModel.getImageList().size(); i++) {
                                    // Worked example: with 5 images of which the last 2 are local,
                                    // i runs over 3 and 4 and reads uploaded entries 3-3=0 and
                                    // 4-3=1. The response list needs at least newImages.size()
                                    // entries, since get past its end throws.
                                    userModel.getImageList().set(i, commModel.getImageList().get(i - (userModel.getImageList().size() - newImages.size())));
                                }
                                reportUser(userModel);
                            } else {
                                dismisLoading();
                            }
                        }

                        @Override
                        public void onSafeFailed(String error_code, String msg) {
                            super.onSafeFailed(error_code, msg);
                            dismisLoading();
                        }
                    }));
        } else {
            // With no local images the upload is skipped and the model is saved directly.
            reportUser(userModel);
        }


    }

    @Override
    public void unfollowAll() {
        showLoading();
        // Shows loading and passes a non-null current-user result to showFollowResult; a null body
        // only dismisses loading.
        addDisposable(MainRepository.getInstance().getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<UserModel>() {
                    @Override
                    public void onSafeFailed(String error_code, String msg) {
                        super.onSafeFailed(error_code, msg);
                        dismisLoading();
                    }

                    @Override
                    public void onSafeSuccess(UserModel data) {
                        dismisLoading();
                        if (data != null) {
                            getView().showFollowResult(data);
                        }
                    }
                }));
    }
}
