/*
 * Reveal dialog for a single character passed in through newInstance and read in onCreate, shown
 * in a custom asset font. The character starts hidden under a cover image; tapping the cover hides
 * it, starts a frame animation and, 1800 ms later, shows the character with a title built around
 * it. Tapping the animation view closes the dialog.
 */
package com.mivotia.xp.widget.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import app.databinding.WordDialogBinding;
import app.presenter.ProfileListPresenter;
import app.address.ViewClickListener;
import app.contract.BlankContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseDialogFragment;

public class WordDialogFragment extends BaseDialogFragment<WordDialogBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {
    public static final String TAG_RANDOM_WORD = "WordDialogFragment.tag_random_word";
    public String word;
    public Typeface typeface;

    public static WordDialogFragment newInstance(String word) {
        WordDialogFragment fragment = new WordDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_RANDOM_WORD, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_word_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPresenter(this);
        // Typeface.createFromAsset throws if the asset is missing, and the font is loaded again
        // each time initView runs.
        typeface = Typeface.createFromAsset(mActivity.getAssets(), "31.FZBWKSJW.TTF");
        binding.messageText.setTypeface(typeface);
        binding.messageText.setText(word);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_word_anim:
                dismiss();
                break;
            case R.id.iv_word_cover:
                // The cover is hidden, so this reveal can be started only once.
                binding.iconImage.setVisibility(View.GONE);
                showWordAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString(TAG_RANDOM_WORD);
        }
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(mActivity, this);
    }

    private void showWordAnimation() {
        // The text and title appear 1800 ms after the tap while the frame animation started below
        // keeps playing; posting through the view runs the update on the UI thread.
        binding.messageText.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText("今日你的那个TA\n名字里会有一个“" + word + "”字");
                binding.titleText.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.dialog_scale_anim_in));
            }
        }, 1800);
        // The background must be set before it is read and cast, and the cast holds only if this
        // drawable resource is an animation list.
        binding.closeImage.setBackgroundResource(R.drawable.random_word_shape);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.closeImage.getBackground();
        animationDrawable.start();
    }
}
