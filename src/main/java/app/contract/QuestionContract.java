/*
 * Declares a View2 that takes a LabelModel list or a message string, and a Presenter that gets
 * questions by question and user id or refreshes.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.LabelModel;

import java.util.List;

public interface QuestionContract {
    interface View2 extends BaseView {
        void showLabels(List<LabelModel> labels);
        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getQuestionList(String questionId, String userId);
        void refreshQuestions();
    }
}
