/*
 * Shows a consent dialog that cannot be cancelled. Its message text holds two tappable, coloured
 * spans that mark the user agreement and privacy policy titles. Callers construct it with a mode
 * and set the button texts, listeners and title before showing it. onCreate reads those fields
 * once: it inflates the layout, finds the views, applies the stored texts, then replaces the
 * message with either the full agreement (mode 0) or the short exit notice (any other mode). The
 * span positions live in static fields that every instance shares, and whichever builder runs
 * rewrites them. Both buttons only forward to their listeners, and neither closes the dialog.
 */
package app.dialog;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivotia.xp.R;
import com.mivotia.xp.util.IntentUtils;

public class PrivacyDialog extends Dialog {
    /**
     * None of the four MODE constants equals 0, so passing any of them to the constructor leads
     * setupButtons to the exit notice rather than the full agreement.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public final Context context;
    public Button noButton;
    public Button yesButton;
    public TextView titleView;
    public TextView messageView;
    public TextView messageInfoView;
    /**
     * Read only in setupButtons: 0 selects the full agreement and any other value selects the exit
     * notice.
     */
    public int mode;
    /**
     * Used as the launch source when a title in the full agreement is tapped and its page opens in
     * the web view activity.
     */
    public Activity activity;
    /**
     * These texts are stored by the setters and applied once by bindTexts during onCreate. A null
     * value leaves the layout's own text, except noText, where null hides the refuse button.
     */
    public String messageText;
    public String titleText;
    public String yesText;
    public String noText;
    public RefuseListener refuseListener;
    public AgreeListener agreeListener;
    /**
     * Static, so every PrivacyDialog shares these bounds, and each of the two builders overwrites
     * all four before placing its spans. Each start is inclusive and each end exclusive, covering
     * six characters: a four-character title plus its two brackets.
     */
    public static int agreementStart;
    public static int agreementEnd;
    public static int policyStart;
    public static int policyEnd;

    public interface AgreeListener {
        void onAgree();
    }

    public interface RefuseListener {
        void onRefuse();
    }

    /**
     * Applies the MyDialog style. context supplies resources and colours, and activity is kept for
     * opening the agreement pages.
     */
    public PrivacyDialog(Context context, int mode, Activity activity) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be found before bindTexts and setupButtons touch them. setupButtons runs last
        // so that its styled message replaces any plain messageText that bindTexts set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydialog);
        setCanceledOnTouchOutside(false);
        findViews();
        bindTexts();
        setupButtons();
    }

    private void bindTexts() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        // A null noText hides the refuse button with GONE, which takes no layout space, so only
        // the agree button remains.
        if (noText != null) {
            noButton.setVisibility(View.VISIBLE);
            noButton.setText(noText);
        } else {
            noButton.setVisibility(View.GONE);
        }
    }

    private void setupButtons() {
        if (mode == 0) {
            showFullAgreement();
        } else {
            showExitNotice("");
        }

        // The listeners are read at click time, so they can still be replaced after the dialog is
        // shown. Neither handler dismisses the dialog, so the listener must do so if needed.
        yesButton.setOnClickListener(v -> {
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
        });
        noButton.setOnClickListener(v -> {
            if (refuseListener != null) {
                refuseListener.onRefuse();
            }
        });
    }

    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        messageInfoView = (TextView) findViewById(R.id.message_info);
    }

    /**
     * Call this before show, because the text is applied only in onCreate. A null text keeps any
     * earlier text, while the listener is always replaced, even by null.
     */
    public void setRefuseButton(String text, RefuseListener listener) {
        if (text != null) {
            noText = text;
        }
        refuseListener = listener;
    }

    /**
     * Same rules as setRefuseButton: call before show, a null text keeps the previous label, and
     * the listener is always overwritten.
     */
    public void setAgreeButton(String text, AgreeListener listener) {
        if (text != null) {
            yesText = text;
        }
        agreeListener = listener;
    }

    /**
     * Builds the long consent message, marks the two titles inside it and fills messageInfoView
     * with the permission details. Each title gets a colour span over its six characters and an
     * underline span inset by one on each side, so the brackets stay plain. It also gets a
     * ClickableSpan that opens the matching page in the app's web view activity.
     */
    public void showFullAgreement() {
        // 《用户协议》和《隐私政策》在下方文本中的位置
        agreementStart = 104;
        agreementEnd = agreementStart + 6;
        policyStart = 111;
        policyEnd = policyStart + 6;
        String msg = agreementStart + "";
        String s1 = agreementEnd + "";
        SpannableString spannableString = new SpannableString("尊敬的用户，在您使用本应用之前，请你务必审慎阅读,充分理解“用户协议”和“隐私致策”各条款。\n" +
                "\t\t包括但不限于:为了更好的向你提供服务,我们需要收集你的设备标识,操作日志等信息用于分析,优化应用性能。你可阅读《用户协议》和《隐私政策》了解详细信息。如果愿意,请点击下面按钮接受并同意我们的服务。\n");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3369FF));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3369FF));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        // updateDrawState turns off the default link underline and shadow and forces the same blue
        // as the colour span, so the link defaults do not change the look set by the other spans.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.toCommonWebviewActivity(activity, "http://privacy.example/uagreement.html", "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_3369FF));
                ds.clearShadowLayer();
            }
        };
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.toCommonWebviewActivity(activity, "http://privacy.example/suagreement.html", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_3369FF));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

// 设置样式
        spannableString.setSpan(foregroundColorSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan, agreementStart + 1, agreementEnd - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(foregroundColorSpan1, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan1, policyStart + 1, policyEnd - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span1, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

// 设置 TextView 属性
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); // 防止点击高亮
        // The LinkMovementMethod set above is what routes taps on this text to the ClickableSpans;
        // without it the spans would never receive clicks.
        messageView.setText(spannableString);
        setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so the dialog can only be closed by code
        // that the listeners run.
        setCancelable(false);
        messageInfoView.setText("1.我们会遵循隐私政策、使用信息但不会仅因同意本隐私政策而采取强制捆绑方式采集信息\n" +
                "2.在仅浏览时，为保障服务所必须我们会读取用户设备状态\n" +
                "3.GPS、摄像头、麦克风、相册权限均不会默认开启，只有经过明示授权后才会在为实现功能或者服务时使用，不会在功能或者服务不需要时而通过您的授权的权限使用。\n" +
                "\n" +
                "在您使用相关业务时，我们App会向你申请下列与个人信息相关的系统权限和信息。系统将弹窗提示，请允许获取相关权限\n" +
                "\n" +
                "存储权限：实现图片和视频的缓存和使用，帮您降低流量消耗，您可以随时开启或者关闭此项授权。\n" +
                "\n" +
                "位置权限：获取您所在的地理位置，系统后台保存您所在的地理位置。您可以随时开启或者关闭此项授权，如您拒绝授权，部分功能可能无法正常使用\n" +
                "\n" +
                "设备信息权限：为了保障您的账号登录安全防止异常登录等情况出现，我们会多次或以特定频率读取您的设备信息，读取前会向您申请此项权限，用于设备绑定，保障您账号登录登安全，您可以随时开启或者关闭此项授权，如您拒绝授权，将不会读取您的设备信息，但部分功能可能无法正常使用\n" +
                "\n" +
                "相机、读写权限：读取相册和摄像头用于拍摄或选择照片上传、头像设置场景中使用，您可以随时开启或者关闭此项授权，如您拒绝授权，部分功能可能无法正常使用\n" +
                "\n");

    }


    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Worked example of the bounds: in this notice the agreement title's opening bracket sits at
     * index 11. So agreementStart 11 and agreementEnd 17 cover 《用户协议》, and the underline covers 12
     * to 16. The policy bracket at 18 gives the range 18 to 24, with the underline covering 19 to
     * 23.
     */
    public void showExitNotice(String title) {
        // 《用户协议》和《隐私政策》在下方文本中的位置
        agreementStart = 11;
        agreementEnd = agreementStart + 6;
        policyStart = 18;
        policyEnd = policyStart + 6;
        String msg = agreementStart + "";
        String s1 = agreementEnd + "";
        SpannableString spannableString = new SpannableString("进入应用前，请您先同意《用户协议》和《隐私政策》，否则将退出应用");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3369FF));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3369FF));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_3369FF));
                ds.clearShadowLayer();
            }
        };
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.color_3369FF));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

// 设置样式
        spannableString.setSpan(foregroundColorSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan, agreementStart + 1, agreementEnd - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(foregroundColorSpan1, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan1, policyStart + 1, policyEnd - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span1, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

// 设置 TextView 属性
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); // 防止点击高亮
        messageView.setText(spannableString);
        setCanceledOnTouchOutside(false);
        // These are the same non-cancellable settings as the full agreement uses, because
        // setupButtons can reach this builder on its own.
        setCancelable(false);
    }
}
