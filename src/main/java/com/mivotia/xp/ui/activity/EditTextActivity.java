/*
 * Edits one profile text: the nickname when fromWhere is 1, with an 8-character limit, or the
 * signature when it is 2, with a limit of 24. init prefills the field from the intent, sets the
 * limit and the counter, and enables commit only for non-empty text. A text watcher keeps content,
 * the counter and the button in step while the user types. Commit hides the keyboard, posts an
 * EditUserInfoEvent carrying fromWhere and the trimmed text on the default EventBus, then
 * finishes.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.address.ViewClickListener;
import app.contract.BlankContract;
import app.databinding.ActivityEditTextBinding;
import app.presenter.ProfileListPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.event.EditUserInfoEvent;
import com.mivotia.xp.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户信息
 */
public class EditTextActivity extends BaseActivity<ActivityEditTextBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {
    /**
     * KEY_FROM_WHERE is an int that picks the field; any value other than 1 or 2 gets no title,
     * counter or limit. KEY_CONTENT carries the current text.
     */
    public static final String KEY_FROM_WHERE = "EditTextActivity.tag_from_where";
    public static final String KEY_CONTENT = "EditTextActivity.tag_content";

    /**
     * Holds the intent text at first, then the trimmed text after each edit; this is what commit
     * posts.
     */
    public String content;
    public int fromWhere;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_text;
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(KEY_FROM_WHERE, 0);
        content = getIntent().getStringExtra(KEY_CONTENT);
        // A missing extra becomes empty so that length() and setText work.
        if(content==null){
            content = "";
        }
        if (fromWhere == 1) {
            binding.leftText.setText("修改昵称");
            binding.rightText.setText(content.length() + "/" + 8);
            // LengthFilter caps what can be typed; the counter reads e.g. "3/8".
            binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else if (fromWhere == 2) {
            binding.leftText.setText("修改签名");
            binding.rightText.setText(content.length() + "/" + 24);
            binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        }
        binding.inputEdit.setText(content);
        // Puts the cursor after the prefilled text.
        binding.inputEdit.setSelection(binding.inputEdit.getText().length());
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.titleBar.setLeftVisible(true);
        binding.titleBar.setLeftBackFinish(this);
        // An empty value starts with commit disabled on the grey background; otherwise commit is
        // enabled on the green one.
        if (TextUtils.isEmpty(content)) {
            binding.commitText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
            binding.commitText.setEnabled(false);
        } else {
            binding.commitText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
            binding.commitText.setEnabled(true);
        }
        // Added after setText, so the prefill does not fire the watcher.
        setupTextWatcher();
    }

    /**
     * 输入监听
     */
    private void setupTextWatcher() {
        binding.setPresenter(this);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, and the counter shows the
                // trimmed length: "ab " shows 2/8 although the field holds 3 characters.
                content = s.toString().trim();
                if(TextUtils.isEmpty(content)){//输入内容为空
                    binding.commitText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.commitText.setEnabled(false);
                }else {
                    binding.commitText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.commitText.setEnabled(true);
                }
                if (fromWhere == 1) {
                    binding.rightText.setText(content.length() + "/" + 8);
                } else if (fromWhere == 2) {
                    binding.rightText.setText(content.length() + "/" + 24);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next_operate) {
            KeyboardUtil.hideKeyboard(this);
            // Sends the trimmed text with the field selector and no third value, then closes
            // without setting a result.
            EventBus.getDefault().post(new EditUserInfoEvent(fromWhere, content, null));
            finish();
        }
    }
}
