/*
 * Declares a View2 that takes DynamicModel or LabelModel lists, and a Presenter that loads by tag
 * id or tags a dynamic.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.LabelModel;

import java.util.List;

public interface TagDynamicContract {
    interface View2 extends BaseView {
        void showTagDynamics(List<DynamicModel> dynamics);
        void showTags(List<LabelModel> tagList);
    }

    interface Presenter extends BasePresenter {
        void loadTagDynamics(String tagId);
        /**
         * Tagging takes the dynamic and tag ids plus an isTagged flag in one call.
         */
        void tagDynamic(String dynamicId, String tagId, boolean isTagged);
    }
}
