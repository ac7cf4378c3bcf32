/*
 * Loads nearby users and, for each one, starts a Glide download of the head image so its decoded
 * bitmap can be attached to that model. The list reaches the view through showRanking as soon as
 * the downloads are started. Glide delivers the files later, so bitmaps are set on the same model
 * objects after the view already holds them.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.RankUserContract;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NearbyAvatarPresenter extends BasePresenterImpl<RankUserContract.View2> implements RankUserContract.Presenter {


    public NearbyAvatarPresenter(Context context, RankUserContract.View2 view) {
        super(context, view);
    }

    @Override
    public void fetchRanking(String key, String scope, int total) {
        addDisposable(MainRepository.getInstance().getNearByList(scope,key,total).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<UserModel>() {
            @Override
            public void onSafeFailed(String msg, String code) {
                super.onSafeFailed(msg, code);
            }

            @Override
            public void onSafeSuccess(List<UserModel> data) {
                for (int i=0;i<data.size();i++) {
                    // A fresh local is needed on each pass because the anonymous target can only
                    // capture an effectively final variable, and i keeps changing.
                    int position=i;
                    Glide.with(getContext()).load(data.get(i).getHeadImagePath()).downloadOnly((new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // decodeFile returns null when the file can't be decoded, in which
                            // case the model is given a null bitmap.
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            data.get(position).setBitmap(bitmap);
                        }
                    }));
                }
                getView().showRanking(data);
            }
        }));
    }
}
