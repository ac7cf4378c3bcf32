/*
 * Shows an AMap 2D map that tracks the user's location, with custom close, zoom and locate
 * buttons, and lets VIP users pick a point to search from. A touch listener on the find overlay
 * records where it was touched. The map click handler acts only while those values are positive,
 * then clears them. For VIP users it stores the tapped latitude and longitude in the saved nearby
 * filter and opens the list screen with code 2; other users get a dialog that offers the VIP page.
 * The activity forwards its lifecycle callbacks to the map view.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import app.databinding.ActivityNearbyFriendsAmapBinding;
import app.presenter.NearbyUserPresenter;
import app.contract.RecommendUserContract;
import app.dialog2.CustomDialog;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbyFriendsAmapActivity extends BaseActivity2<ActivityNearbyFriendsAmapBinding, NearbyUserPresenter>
        implements View.OnClickListener, RecommendUserContract.View2 {
    /**
     * Assigned once in init from the map view; all camera and location calls go through it.
     */
    public AMap aMap = null;
    public MyLocationStyle locationStyle;
    /**
     * Last touch point on the find overlay in view-local pixels; zero means no pending overlay
     * tap.
     */
    public int touchX, touchY;
    public int page = 1;
    public String pageSize = "20";
    /**
     * Built on first use and reused after that.
     */
    public CustomDialog vipDialog;
    // longitude, latitude pairs
    public double[][] presetCoordinates = {
            {118.339925, 33.976587},
            {118.328467, 33.976357},
            {118.345289, 33.966556},
            {118.366146, 33.961293},
            {118.373013, 33.948628},
            {118.355374, 33.94037},
            {118.433309, 33.940929},
            {118.461933, 33.949319},
            {118.478971, 33.933854},
            {118.495364, 33.98517},
            {118.530812, 33.99556},
            {118.5607, 33.996023},
            {118.525982, 33.962825}
    };

    @Override
    public int initContentView() {
        return R.layout.activity_nearbyfriends_amap;
    }

    private void showVipDialog() {
        // Only the first call builds the dialog; later calls just show it again.
        if (vipDialog == null) {
            vipDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_one)
                    .setText(R.id.tv_title, "开通会员")
                    .setText(R.id.tv_hint, "地图选点找人是VIP会员专属特权，请先开通")
                    .setText(R.id.tv_ok, "去开通")
                    .setOnClickListener(R.id.tv_cancel, view -> vipDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, view -> {
                        // Both the cancel and OK handlers dismiss the same cached dialog.
                        IntentUtils.toVipDetailActivity(this);
                        vipDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        vipDialog.show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before getMap is used; onPause,
        // onResume, onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        binding.map.onCreate(savedInstanceState);
        binding.ivClose.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.ivDingwei.setOnClickListener(this);
        if (aMap == null) aMap = binding.map.getMap();
        binding.ivFind.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The coordinates are relative to the overlay, so a touch exactly on its left or
                // top edge gives 0 and is not counted by the map click check.
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the touch unconsumed, so normal event handling continues
                // after the point is recorded.
                return false;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // only react to map taps that went through the find overlay
                if (touchX > 0 && touchY > 0) {
                    // Only the exact string "VIP" unlocks the map search.
                    if (SaveModelToSPUtil.getUserVip().equals("VIP")) {
                        FilterModel filterNearby = SaveModelToSPUtil.getNearbyFilterInfo();
                        // If no filter was saved, the tapped point is dropped, but the list screen
                        // still opens.
                        if (filterNearby != null) {
                            // Latitude goes into the FindLat field and longitude into FindLng,
                            // both as strings.
                            filterNearby.setFindLat(String.valueOf(latLng.latitude));
                            filterNearby.setFindLng(String.valueOf(latLng.longitude));
                            SaveModelToSPUtil.saveNearbyFilterInfo(filterNearby);
                        }
                        IntentUtils.toNearbyFriendsActivity(NearbyFriendsAmapActivity.this, 2);
                    } else {
                        showVipDialog();
                    }
                    // Cleared for VIP and non-VIP users alike, so a later map tap outside the
                    // overlay is ignored until the overlay is touched again.
                    touchX = 0;
                    touchY = 0;
                }
            }
        });
        locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(true);
        // Alpha 0 makes the accuracy circle's stroke and fill invisible, leaving only the custom
        // icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_default);
        locationStyle.myLocationIcon(descriptor);
        // Location updates are requested every 2000 ms.
        locationStyle.interval(2000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        // Built-in zoom controls are hidden because iv_zoom_in and iv_zoom_out take their place.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(100.0F));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_zoom_in:
                // Steps the zoom without animation; updateCamera uses its callback only when
                // animating.
                updateCamera(CameraUpdateFactory.zoomIn(), null, false);
                break;
            case R.id.iv_zoom_out:
                updateCamera(CameraUpdateFactory.zoomOut(), null, false);
                break;
            case R.id.iv_dingwei:
                // Applies the same style and interval again and re-enables the location layer.
                locationStyle.showMyLocation(true);
                locationStyle.interval(2000);
                aMap.setMyLocationStyle(locationStyle);
                aMap.setMyLocationEnabled(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public NearbyUserPresenter createPresenter() {
        return new NearbyUserPresenter(this, this);
    }

    @Override
    public void showRecommend(List<UserModel> recommends) {

    }

    /**
     * Returns the head image paths in the same order as the users; a null list throws
     * NullPointerException at size().
     */
    private List<String> getHeadImagePaths(List<UserModel> userList) {
        List<String> headUrls = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            headUrls.add(userList.get(i).getHeadImagePath());
        }
        return headUrls;
    }

    private void addUserMarker(final MarkerOptions markerOptions, String headUrl) {
        // Inflated without a parent only to serve as Glide's target; it is never added to the
        // screen.
        final ImageView iconImageView = (ImageView) LayoutInflater.from(NearbyFriendsAmapActivity.this).inflate(R.layout.head_user, null).findViewById(R.id.iv_user);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_default_bg)
                .priority(Priority.NORMAL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(NearbyFriendsAmapActivity.this)
                .load(headUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The marker is added only once the image is ready, so a failed load adds
                        // no marker. The cast assumes Glide delivers a BitmapDrawable.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        aMap.addMarker(markerOptions);
                        // Returning false lets Glide still set the image into iconImageView.
                        return false;
                    }
                })
                .into(iconImageView);
    }

    /**
     * Animated moves take 1000 ms and report to the callback; instant moves ignore the callback.
     */
    private void updateCamera(CameraUpdate update, AMap.CancelableCallback callback, boolean animate) {
        if (animate) {
            aMap.animateCamera(update, 1000, callback);
        } else {
            aMap.moveCamera(update);
        }
    }
}
