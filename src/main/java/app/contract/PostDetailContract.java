/*
 * Declares a View2 for a post's detail, comment errors, related posts, images and like states, and
 * a Presenter for loading, liking, commenting, deleting, reporting and refreshing.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;

import java.util.List;

public interface PostDetailContract {
    interface View2 extends BaseView {
        void showPostDetail(CommonModel postDetail);
        void showCommentError(String message);

        void showRelatedPosts(List<DynamicModel> list);
        void showNoPost();
        /**
         * Liked and unliked states have separate no-argument callbacks rather than one flag.
         */
        void showLiked();
        void showUnliked();

        void showImages(List<String> images);
    }

    interface Presenter extends BasePresenter {
        void loadDetail();
        void likePost();
        /**
         * commentPost takes the post id, the message and an anonymous flag, while likePost takes
         * no post id.
         */
        void commentPost(String postId, String message, boolean anonymous);
        void deletePost(String postId);
        void reportPost(String postId);
        void refreshPost();
    }
}
