/*
 * A reusable title bar. When inflated from XML, it adds a shared layout as its own children and
 * keeps references to the back button, title, right image, right text and two divider lines.
 * Callers then set it up through setters that change visibility, text, images and colors, and that
 * attach click listeners. Every setter uses those stored views, so each must be called after
 * onFinishInflate has run.
 */
package com.mivotia.xp.widget;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivotia.xp.R;
import com.mivotia.xp.util.KeyboardUtil;

public class TitleView extends RelativeLayout {
    /**
     * Kept for inflating the child layout and for resolving the fixed color in setRightText2.
     */
    public Context context;
    public ImageButton leftImageButton;
    public ImageView rightImageView;
    public TextView titleText;
    public TextView rightTextButton;
    public View bottomLine;
    public View rightTextLine;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleView(Context context) {
        super(context);
        this.context = context;
    }

    public void setBottomLineHidden(boolean hidden) {
        if (hidden) {
            this.bottomLine.setVisibility(GONE);
        } else {
            bottomLine.setVisibility(VISIBLE);
        }
    }

    public void setLeftButtonHidden(boolean hidden) {
        if (hidden) {
            this.leftImageButton.setVisibility(GONE);
        } else {
            leftImageButton.setVisibility(VISIBLE);
        }
    }

    /**
     * These two are inverted aliases of the hidden setters, so passing true here shows the view.
     */
    public void setLeftVisible(boolean visible) {
        setLeftButtonHidden(!visible);
    }

    public void setShowLine(boolean show) {
        setBottomLineHidden(!show);
    }

    public void setTitleFlag(boolean show) {
        this.titleText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightTextVisible(boolean visible) {
        this.rightTextButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 状态栏透明时，顶部留出状态栏的高度
     */
    public void setPadding(boolean statusBarPadding) {
        // Passing false also resets the top padding to zero, replacing any top padding set in XML.
        int top = 0;
        if (statusBarPadding) {
            // Reads the platform's status bar height dimension. An id of 0 means it was not found,
            // so top stays 0. For example, a value of 24dp at density 3 gives 72 pixels of top
            // padding.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added to it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_common_title, this, true);
        this.leftImageButton = (ImageButton) inflate.findViewById(R.id.left_img_btn);
        this.rightImageView = (ImageView) inflate.findViewById(R.id.right_img_btn);
        this.titleText = (TextView) inflate.findViewById(R.id.content_title);
        this.rightTextButton = (TextView) inflate.findViewById(R.id.right_text_btn);
        this.bottomLine = inflate.findViewById(R.id.bottom_line);
        this.rightTextLine = inflate.findViewById(R.id.right_text_line);
    }

    public void setLeftBackFinish(final Activity activity) {
        this.leftImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(activity);
                activity.finish();
            }
        });
    }

    public void setLeftBtnListener(OnClickListener ontLeftBtnClickListener) {
        this.leftImageButton.setOnClickListener(ontLeftBtnClickListener);
    }

    public void setLeftImgBtn(int leftImgBtnResId) {
        this.leftImageButton.setImageResource(leftImgBtnResId);
    }

    /**
     * Despite the name, this changes the right text's color, not its background. The argument is a
     * resolved color int, not a resource id.
     */
    public void setRightBtnBg(int color) {
        this.rightTextButton.setTextColor(color);
    }

    public void setRightImgBtn(int rightImgBtnResId) {
        // Setting an image also makes the right image visible, and no method here hides it again.
        this.rightImageView.setVisibility(VISIBLE);
        this.rightImageView.setImageResource(rightImgBtnResId);
    }

    public void setRightImgListener(OnClickListener rightImgBtnListener) {
        this.rightImageView.setOnClickListener(rightImgBtnListener);
    }

    public void setRightText(CharSequence text) {
        // Null or empty text is ignored and does not hide the button. When text is set, the
        // divider line is shown along with it.
        if (!TextUtils.isEmpty(text)) {
            this.rightTextButton.setVisibility(VISIBLE);
            rightTextLine.setVisibility(VISIBLE);
            this.rightTextButton.setText(text);
        }
    }

    public void setRightText2(CharSequence text2) {
        // Unlike setRightText, this leaves the divider line as it is. It forces a fixed text color
        // from resources, which overwrites any color set earlier through setRightBtnBg.
        if (!TextUtils.isEmpty(text2)) {
            rightTextButton.setVisibility(View.VISIBLE);
            rightTextButton.setTextColor(ContextCompat.getColor(context, R.color.color_232625));
            rightTextButton.setText(text2);
        }
    }

    public void setRightTextListener(OnClickListener rightTextBtnListener) {
        this.rightTextButton.setOnClickListener(rightTextBtnListener);
    }

    public void setTitleContent(CharSequence contentTitle) {
        this.titleText.setText(contentTitle);
    }
}
