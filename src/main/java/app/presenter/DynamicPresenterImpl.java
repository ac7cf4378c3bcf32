/*
 * Connects a PostDetailContract.View2 screen to MainRepository. Each presenter method starts one
 * network request, has its result delivered on the Android main thread, and passes the outcome to
 * one view method. Every subscription goes to addDisposable, so the base presenter holds all
 * requests this instance starts. A method that calls showLoading before its request also calls
 * dismisLoading in both the success and the failure callback, so the indicator is cleared
 * whichever way the request ends. loadDetail and likePost show no indicator. Except in deletePost,
 * failure callbacks only delegate to the base DisposableCallBack handling and tell the view
 * nothing.
 */
package app.presenter;

import android.content.Context;

import app.contract.PostDetailContract;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;
import com.mivotia.xp.util.SaveModelToSPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The generic argument fixes the type that getView() returns, so every view call in this class
 * must exist on PostDetailContract.View2.
 */
public class DynamicPresenterImpl extends BasePresenterImpl<PostDetailContract.View2> implements PostDetailContract.Presenter {

    public DynamicPresenterImpl(Context context, PostDetailContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadDetail() {
        // RxJava's subscribeWith returns the callback object it is given, so the same
        // DisposableCallBack that receives the result is also the Disposable that addDisposable
        // keeps. observeOn moves only the delivery of results onto the main thread, where the view
        // calls must run.
        addDisposable(
                MainRepository.getInstance().getTopDynamicStar()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<VipModel>() {
                            @Override
                            public void onSafeSuccess(VipModel topDynamicModel) {
                                // A null VipModel ends the callback without any view call.
                                // Otherwise only the model's message text reaches the view,
                                // through showCommentError.
                                if (topDynamicModel != null) {
                                    getView().showCommentError(topDynamicModel.getMessage());
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }

    @Override
    public void deletePost(String id) {
        // The indicator goes up before the request is built so that it covers the whole round
        // trip. Both callbacks below take it down again.
        showLoading();
        addDisposable(
                MainRepository.getInstance().toTopDynamic(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel commonModel) {
                                dismisLoading();
                                // The CommonModel returned by toTopDynamic is not read. Reaching
                                // the success callback is enough for showUnliked to be called.
                                getView().showUnliked();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                                // Unlike the other failure paths in this class, a failed
                                // toTopDynamic request also updates the view, through showNoPost.
                                getView().showNoPost();
                            }
                        })
        );
    }

    @Override
    public void reportPost(String postId) {
        showLoading();
        addDisposable(
                MainRepository.getInstance().toTopPick(postId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel commonModel) {
                                dismisLoading();
                                // The response body is not read, and success always leads to
                                // showLiked. A failure calls no view method, so the view keeps its
                                // previous state.
                                getView().showLiked();
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                                dismisLoading();
                            }
                        })
        );
    }

    /**
     * 刷新相册
     */
    @Override
    public void refreshPost() {
        showLoading();
        /**
         * 获取用户相册
         */
        addDisposable(MainRepository.getInstance().getUserCenterPhotos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCallBack<CommonModel>() {
                    @Override
                    public void onSafeSuccess(CommonModel userCenterModel) {
                        //个人中心相册列表
                        dismisLoading();
                        // The indicator is cleared before the null check. A null response
                        // therefore still removes the indicator but leaves the shown images
                        // unchanged. A non-null one passes its getImageList() result on as
                        // received.
                        if (userCenterModel != null) {
                            getView().showImages(userCenterModel.getImageList());
                        }
                    }

                    @Override
                    public void onSafeFailed(String code, String msg) {
                        super.onSafeFailed(code, msg);
                        dismisLoading();
                    }
                })
        );
    }

    /**
     * Requests the star page with the fixed arguments "1" and "1" and passes a non-null result to
     * showPostDetail. No indicator is raised, so neither callback has one to dismiss.
     */
    @Override
    public void likePost() {
        /**
         * 查看星际明星详情
         */
        addDisposable(MainRepository.getInstance().getStarPage("1", "1")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCallBack<CommonModel>() {
                            @Override
                            public void onSafeSuccess(CommonModel starPageModel) {
                                if (starPageModel != null) {
                                    getView().showPostDetail(starPageModel);
                                }
                            }

                            @Override
                            public void onSafeFailed(String code, String msg) {
                                super.onSafeFailed(code, msg);
                            }
                        })
        );
    }

    @Override
    public void commentPost(String userId, String hobbyId, final boolean refresh) {
        // refresh decides whether this call owns the loading indicator. When refresh is false,
        // neither showLoading nor dismisLoading runs in any outcome. The request sends the stored
        // user id from SaveModelToSPUtil first, null second, then hobbyId, then userId. That is
        // the reverse of the order in which this method receives userId and hobbyId.
        if (refresh) {
            showLoading();
        }
        /**
         * 获取动态列表
         */
        addDisposable(MainRepository.getInstance().getDynamicList(SaveModelToSPUtil.getUserId(), null, hobbyId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<DynamicModel>() {
                    @Override
                    public void onSafeSuccess(List<DynamicModel> dynamicModels) {
                        if (refresh) {
                            dismisLoading();
                        }
                        // Whatever list the callback receives is passed to showRelatedPosts
                        // unchecked. A failed request leaves the related posts as they were.
                        getView().showRelatedPosts(dynamicModels);
                    }

                    @Override
                    public void onSafeFailed(String code, String msg) {
                        super.onSafeFailed(code, msg);
                        if (refresh) {
                            dismisLoading();
                        }
                    }
                })
        );
    }

}
