/*
 * Builds a PlanetView for each user in the list, showing nickname and distance. Tapping a view
 * opens that user's personal center, and the portrait fills in later when Glide delivers the head
 * image as a bitmap. setData must be called before getView, because activity starts null and
 * getView builds every view with it.
 */
package app.address.card;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.widget.planetView.PlanetView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人星球：每个用户一个 PlanetView（头像、昵称、距离），点击进入其个人主页
 */
public class CardStackAdapter {

    public List<UserModel> data = new ArrayList<>();
    public Activity activity;

    public void setData(List<UserModel> data, Activity activity) {
        // The list is kept by reference, so later changes the caller makes to it show up in
        // getCount and getView.
        this.data = data;
        this.activity = activity;
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Builds a new view on every call; nothing is cached or reused per position.
     */
    public View getView(int position) {
        final UserModel user = data.get(position);
        final PlanetView planetView = new PlanetView(activity);
        planetView.setName(user.getNickName());
        planetView.setDistance(user.getDistanceStr());
        planetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPersonalCenterActivity(activity, user.getUserId());
            }
        });
        Glide.with(activity).asBitmap().load(user.getHeadImagePath()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Runs once the asynchronous load finishes; invalidate forces a redraw so the new
                // portrait appears.
                planetView.setPortrait(resource);
                planetView.invalidate();
            }

            // Left empty, so clearing the request leaves the last portrait in place.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return planetView;
    }
}
