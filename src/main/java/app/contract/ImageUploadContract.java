/*
 * Declares a View2 with one no-argument completion callback and a Presenter whose calls each take
 * a type string plus URLs to delete, paths to upload, or LocalMedia items from the picture library
 * with an int count.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ImageUploadContract {

    interface View2 extends BaseView {
        void showUploadDone();
    }

    interface Presenter extends BasePresenter {
        void deleteImages(String type, List<String> urls);
        void uploadImages(String type, List<String> imagePaths);
        void uploadMedia(String type, List<LocalMedia> medias, int count);
    }
}
