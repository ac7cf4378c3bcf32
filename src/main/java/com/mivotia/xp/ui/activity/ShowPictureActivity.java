/*
 * Shows one full-screen, zoomable picture whose URL comes from the intent extra. Glide downloads
 * the image to a file, which is passed by path to the subsampling view with a fixed starting
 * state, and tapping imageView closes the screen.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import app.databinding.ShowPictureBinding;
import app.presenter.ProfileListPresenter;
import app.contract.BlankContract;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;

import java.io.File;

public class ShowPictureActivity extends BaseActivity2<ShowPictureBinding, ProfileListPresenter> implements BlankContract.View2 {

    public static final String EXTRA_PHOTO_URL = "ShowPictureActivity.tag_photo_url";

    @Override
    public int initContentView() {
        return R.layout.activity_show_picture;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        String photoUrl = getIntent().getStringExtra(EXTRA_PHOTO_URL);

        // downloadOnly returns the cached file instead of a decoded bitmap, which lets the
        // subsampling view decode large images in tiles.
        Glide.with(this)
                .load(photoUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The starting state uses scale 0, center (0,0) and orientation 0.
                        binding.photoView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(0, new PointF(0, 0), 0));
                        // Fully zoomed in, the image shows at 80 of its pixels per inch: twice the
                        // library's default zoom, on any screen density.
                        binding.photoView.setMinimumDpi(80);
                    }
                });
        binding.imageView.setOnClickListener(view -> finish());
    }


    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }
}
