/*
 * Shows a full-width dialog fragment with a title, a message and two text buttons, built by one of
 * two static factories that pass everything through fragment arguments. showMessage uses type 0,
 * which sets only the title and message. showConfirm uses type 1, which also sets the button texts
 * and dismisses the dialog by itself after DISMISS_DELAY_MS. Both buttons report to one shared
 * click listener, which receives the tapped view.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivotia.xp.R;

public class SnackBarDialog extends DialogFragment {
    /**
     * Milliseconds, used both for the confirm auto-dismiss and for the wait after the sure button
     * is tapped.
     */
    public static final int DISMISS_DELAY_MS = 3000;
    public TextView tipView;
    public TextView titleView;
    public TextView cancelView;
    public TextView sureView;
    public String cancelText;
    public String sureText;
    /**
     * 1 for confirm dialogs from showConfirm; otherwise 0, which is also the default when the
     * argument is absent.
     */
    public int type;

    /**
     * Receives cancelView or sureView itself, so a caller tells the two buttons apart by identity.
     */
    public View.OnClickListener actionListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Calling getDecorView makes the window build its decor before its attributes change. The
        // width is then set to the full screen width in pixels.
        Dialog dialog = new Dialog(getContext());
        dialog.getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.snack_bar_layout, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        // Arguments are null only when the fragment was created without either factory; in that
        // case the layout's own texts stay unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            String msg = bundle.getString("msg");
            cancelText = bundle.getString("leftBtnTxt");
            sureText = bundle.getString("rightBtnTxt");

            type = bundle.getInt("type", 0);
            if (titleView != null) {
                titleView.setText(title);
            }

            if (tipView != null) {
                tipView.setText(msg);
            }
            if (type == 1) {
                if (cancelView != null) {
                    cancelView.setText(cancelText);
                }
                if (sureView != null) {
                    sureView.setText(sureText);
                }
                // A Handler created without a looper posts to the current thread, which here is
                // the main thread. dismiss is caught because it throws IllegalStateException once
                // the fragment's state has been saved.
                new Handler().postDelayed(() -> {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, DISMISS_DELAY_MS);

            }
        }

    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        actionListener = clickListener;
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.snacl_bar_title);
        tipView = view.findViewById(R.id.snacl_bar_tip);
        cancelView = view.findViewById(R.id.cancel_tv);
        sureView = view.findViewById(R.id.sure_tv);
        // Cancel reports to the listener and then dismisses immediately, with no delay.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onClick(cancelView);
                }
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops repeat taps from firing the listener again
                // during the three-second wait before dismiss.
                sureView.setEnabled(false);
                if (actionListener != null) {
                    actionListener.onClick(sureView);
                }

                new Handler().postDelayed(() -> {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, DISMISS_DELAY_MS);
            }
        });
    }

    /**
     * The listener is set right after show. This works because show only commits a transaction and
     * the listener is read at click time.
     */
    public static void showMessage(FragmentManager fragmentManager, String title, String message, View.OnClickListener clickListener) {
        SnackBarDialog messageDialog = new SnackBarDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", message);
        messageDialog.setArguments(bundle);
        messageDialog.show(fragmentManager, "TopDialog");
        messageDialog.setOnClickListener(clickListener);
    }

    /**
     * The button texts travel under the leftBtnTxt and rightBtnTxt keys that onViewCreated reads.
     * Type 1 is what turns on the button texts and the auto-dismiss.
     */
    public static void showConfirm(FragmentManager fragmentManager, String title, String message, String cancelText, String sureText, View.OnClickListener clickListener) {
        SnackBarDialog messageDialog = new SnackBarDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("leftBtnTxt", cancelText);
        bundle.putString("rightBtnTxt", sureText);
        bundle.putInt("type", 1);
        bundle.putString("msg", message);
        messageDialog.setArguments(bundle);
        messageDialog.show(fragmentManager, "TopDialog");
        messageDialog.setOnClickListener(clickListener);
    }
}
