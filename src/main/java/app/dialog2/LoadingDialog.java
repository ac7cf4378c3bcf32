/*
 * Wraps a CustomDialog that uses the loading layout and the default dialog style and cannot be
 * canceled. The Builder creates that dialog in its constructor, so build only wraps it.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mivotia.xp.R;

public class LoadingDialog {

    public CustomDialog dialog;
    public Context context;

    public LoadingDialog(Builder builder) {
        this.dialog = builder.getDialog(builder);
        this.context = builder.getContext(builder);
    }

    public void setMessage(String text) {
        // Relies on R.layout.loading containing a TextView with this id, since findView returns
        // null otherwise.
        TextView textView = dialog.findView(R.id.tv_load_text);
        textView.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public static class Builder {

        public Context context;
        public CustomDialog dialog;

        public Builder(Context context) {

            this.context = context;

            // The key listener returns false, so key events still get the dialog's default
            // handling; with cancelable false, the back key does not cancel it.
            dialog = CustomDialog.Builder.createDefault(context)
                    .setLayoutRes(R.layout.loading)
                    .setCancelable(false)
                    .setOnKeyListener((DialogInterface dialogInterface, int keyCode, KeyEvent event) -> false)
                    .build();
        }

        public static CustomDialog getDialog(Builder builder) {
            return builder.dialog;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }


        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }

}
