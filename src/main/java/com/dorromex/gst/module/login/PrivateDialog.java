/*
 * Builds the non-cancellable agreement and privacy dialog, with links inside its text and
 * agree/disagree buttons. A single shared instance is configured through chained setters and then
 * create. create turns the first occurrence of each link label in the message into a clickable
 * span that calls the listener, then shows the dialog and enables link clicks on its message view.
 * The text, button labels and listener stay on the shared instance between uses. When the dialog
 * is dismissed, the listener is dropped only if it is still the one that dialog was built with.
 */
package com.dorromex.gst.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 首次使用时的用户协议和隐私政策确认弹框。
 * 不可取消，只能点"同意"或"不同意"；正文中的《用户协议》《隐私政策》可点击查看。
 */
public class PrivateDialog {

    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";
    private static final String DEFAULT_MESSAGE = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。"
            + "在您使用本应用前，请仔细阅读" + USER_AGREEMENT + "和" + PRIVACY_POLICY + "，"
            + "我们将严格按照上述协议为您提供服务，保护您的个人信息。\n"
            + "如您同意，请点击\"同意并继续\"开始使用我们的服务。";

    /**
     * Shared by every caller, so settings from one use carry into the next unless set again.
     */
    private static PrivateDialog instance;

    private String message;
    private String sure = "同意";
    private String cancle = "不同意";
    /**
     * Read when a click happens, not when the dialog is built, so replacing it while a dialog is
     * open redirects that dialog's clicks.
     */
    private OnTipItemClickListener listener;

    public static PrivateDialog getInstace() {
        if (instance == null) {
            instance = new PrivateDialog();
        }
        return instance;
    }

    /**
     * 正文，为空时使用默认的协议说明
     */
    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancle(String cancle) {
        this.cancle = cancle;
        return this;
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog create(Activity activity) {
        // An empty or null message falls back to the default text, which contains both link
        // labels.
        String text = TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        // A custom message without the label gets no link, because setLink skips missing labels.
        setLink(content, text, USER_AGREEMENT, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.userClick();
                }
            }
        });
        setLink(content, text, PRIVACY_POLICY, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.termsClick();
                }
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses first, then notifies, so the listener's callback sees the
                        // dialog already closing.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.sureClick();
                        }
                    }
                })
                .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.cancleClick();
                        }
                    }
                })
                .create();
        // Remembers which listener this dialog was built with, so the dismiss handler can tell if
        // a caller has set a newer one since.
        final OnTipItemClickListener shownListener = listener;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the shared listener only when it is unchanged. Example: if a second
                // create set listener B before dialog A is dismissed, B is kept.
                if (listener == shownListener) {
                    listener = null;
                }
            }
        });
        // Must come before the lookup below, because the dialog's message view is only set up once
        // it is shown. Without setMovementMethod the spans would show but not respond to taps.
        dialog.show();
        // 协议链接可点击
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }

    private static void setLink(SpannableStringBuilder content, String text, String link, ClickableSpan span) {
        // Finds only the first occurrence in the plain text. Because the builder was made from the
        // same text, the indexes line up, and a repeated label gets a link only once.
        int start = text.indexOf(link);
        if (start >= 0) {
            content.setSpan(span, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Receives the four dialog actions. Each call is skipped when no listener is set, so all are
     * optional to wire.
     */
    public interface OnTipItemClickListener {
        /** 不同意 */
        void cancleClick();

        /** 同意并继续 */
        void sureClick();

        /** 查看用户协议 */
        void userClick();

        /** 查看隐私政策 */
        void termsClick();
    }
}
