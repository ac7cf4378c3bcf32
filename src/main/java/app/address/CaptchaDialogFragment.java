/*
 * Dialog that shows a generated four-character image captcha and checks typed input against it.
 * onCreateDialog builds an untitled dialog whose content comes from createContentView, which
 * inflates the layout and calls initViews to render the captcha and hook up the confirm button. A
 * matching entry calls the listener registered through setOnClickListener. The dialog does not
 * dismiss itself there, so the caller decides what follows.
 */
package app.address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivotia.xp.R;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.Captcha;

public class CaptchaDialogFragment extends DialogFragment {

    public EditText editText;
    public ImageView image;
    public ImageView closeImage;
    public Button btnNeg;

    public Context context;
    public OnConfirmListener listener;
    public View contentView;
    public Captcha captcha;
    public String captchaText;


    public CaptchaDialogFragment( ) {

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The activity stored here is used for inflation inside createContentView, so it must be
        // set before setContentView runs.
        context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置对话框宽度
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels -
                getResources().getDisplayMetrics().density * 20);
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    public interface OnConfirmListener {

        void onClick(  );
    }

    /**
     * Must be called before the user confirms; with no listener, a correct code does nothing.
     */
    public void setOnClickListener(OnConfirmListener okListener) {
        listener = okListener;
    }

    private void initViews(View view) {
        closeImage = (ImageView) view.findViewById(R.id.close_image);
        image = (ImageView) view.findViewById(R.id.image);

        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        editText = (EditText) view.findViewById(R.id.edit);
        captcha = Captcha.newInstance()
                .type(Captcha.TYPE.CHARS)
                .size(200, 80)
                .backColor(Color.WHITE)
                .codeLength(4)
                .lineNumber(2)
                .fontSize(50)
                .padding(20, 20, 45, 15);
        image.setImageBitmap(captcha.createBitmap());
        // The expected answer is captured once, when the bitmap is drawn, so it stays fixed for
        // the life of this view.
        captchaText = captcha.getCode();

        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputEdit = editText.getText().toString();
                // Empty input is ignored silently, and the comparison with String.equals is exact
                // and case-sensitive.
                if (!TextUtils.isEmpty(inputEdit)){
                    if (inputEdit.equals(captchaText)) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    } else {
                        ToastUtils.showShort("");
                    }
                }
            }
        });
    }

    private View createContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_captcha, null);
        getArguments();
        initViews(contentView);
        return contentView;
    }
}
