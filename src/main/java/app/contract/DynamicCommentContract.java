/*
 * Declares a View2 that takes a DynamicModel list and a Presenter for paging, posting and deleting
 * comments.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.DynamicModel;

import java.util.List;

public interface DynamicCommentContract {
    interface View2 extends BaseView {
        void showComments(List<DynamicModel> comments);
    }

    interface Presenter extends BasePresenter {
        void loadComments(String page);
        /**
         * The isGift flag travels with the content and dynamic id in one call.
         */
        void postComment(String content, String dynamicId, boolean isGift);
        void deleteComment(String commentId);
    }
}
