/*
 * Turns picked local media plus text into either a published dynamic or a feedback submission.
 * uploadMedia is the entry point: it shows loading, uploads the media paths in one multi-photo
 * request, then hands the returned server image URLs to deleteImages for action 1 or to
 * uploadImages for action 2. deleteImages calls publishDynamic and uploadImages calls
 * submitFeedback, and each ends the chain by dismissing loading and calling showUploadDone on
 * success. Feedback may be sent with no media; a dynamic may not.
 */
package app.presenter;

import android.content.Context;
import android.os.Build;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.contract.ImageUploadContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackPublishPresenter extends BasePresenterImpl<ImageUploadContract.View2> implements ImageUploadContract.Presenter {

    public FeedbackPublishPresenter(Context context, ImageUploadContract.View2 view) {
        super(context, view);
    }

    /**
     * Receives server image URLs, or an empty list when no media was picked. It never calls
     * showLoading itself and closes the loading state its caller opened.
     */
    @Override
    public void uploadImages(String content, List<String> imgUrls) {
        addDisposable(MainRepository.getInstance()
                .submitFeedback(content,imgUrls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {

                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().showUploadDone();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }

    /**
     * Posts a new dynamic through publishDynamic, which takes the image URLs before the content.
     * uploadMedia reaches it with action 1 once the images are uploaded.
     */
    @Override
    public void deleteImages(String content,List<String> imgUrls) {
        addDisposable(MainRepository.getInstance()
                .publishDynamic(imgUrls,content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {

                    @Override
                    public void onSafeSuccess(CommonModel data) {
                        dismisLoading();
                        getView().showUploadDone();
                    }

                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                        dismisLoading();
                    }
                })
        );
    }

    // action 1 publishes a dynamic, action 2 submits feedback
    @Override
    public void uploadMedia(String content, List<LocalMedia> media,int action) {
        // Loading is shown once here and is closed by whichever later step ends the chain.
        showLoading();
        List<String> imgs= new ArrayList<>();
        if(media != null && media.size()>0){
            for(LocalMedia localMedia:media){
                // Before Android Q (API 29) the picker's plain path is used; from Q on, the value
                // of getAndroidQToPath is sent instead.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    imgs.add(localMedia.getPath());
                }else {
                    imgs.add(localMedia.getAndroidQToPath());
                }
            }
            // One request uploads every collected path together, and its reply carries the
            // server-side image list used by the next step.
            addDisposable(MainRepository.getInstance()
                    .multiUploadPhoto(imgs)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCallBack<CommonModel>() {

                        @Override
                        public void onSafeSuccess(CommonModel data) {
                            // Only a non-empty returned image list moves on. For example, an
                            // upload that answers with an empty list dismisses loading and stops,
                            // so nothing is published or submitted.
                            if(data != null && data.getImageList() != null && data.getImageList().size()>0){
                                // Any action value other than 1 or 2 makes no further request at
                                // this point.
                                if(action == 1){
                                    deleteImages(content,data.getImageList());
                                } else if(action == 2){
                                    uploadImages(content,data.getImageList());
                                }
                            } else {
                                dismisLoading();
                            }
                        }

                        @Override
                        public void onSafeFailed(String code, String message) {
                            super.onSafeFailed(code, message);
                            dismisLoading();
                        }
                    })
            );
        } else if(action == 1){
            // With no media, publishing is refused with a short toast and loading is dismissed.
            ToastUtils.showShort("请选择发布的照片");
            dismisLoading();
        } else if(action == 2){
            // Feedback goes ahead with the still-empty imgs list, so only the text is sent;
            // uploadImages then dismisses the loading shown above.
            uploadImages(content,imgs);
        }
    }
}
