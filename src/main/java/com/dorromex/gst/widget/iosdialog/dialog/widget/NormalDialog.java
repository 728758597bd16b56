/*
 * Builds its whole layout in code: a title, a content text, a 1 px line and a 45 dp row of
 * buttons. All settings live in fields. Every setter stores its value and calls refresh, which
 * does nothing until onCreateView has built the views. After that, refresh reapplies the texts and
 * background and rebuilds the buttons. BaseDialog.onStart calls setUiBeforShow, so values are
 * applied again before each show. Button listeners are read at click time, so setOnBtnClickL does
 * not need a refresh.
 */
package com.dorromex.gst.widget.iosdialog.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.gst.widget.iosdialog.dialog.listener.OnBtnClickL;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BaseDialog;

/**
 * 提示对话框：标题、内容和一到三个按钮。按钮未设置监听时点击即关闭。
 * 设置方法可在显示后调用，界面随之刷新。
 */
public class NormalDialog extends BaseDialog<NormalDialog> {
    private String title = "温馨提示";
    private boolean isTitleShow = true;
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private float cornerRadius = 3;
    /**
     * The number of buttons shown. btnNum() keeps it between 1 and 3.
     */
    private int btnNum = 2;
    /**
     * There are always three slots, but only the first btnNum are shown.
     */
    private String[] btnTexts = {"取消", "确定", "继续"};
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    /**
     * A null slot means that clicking the button only dismisses the dialog.
     */
    private OnBtnClickL[] btnClickLs = new OnBtnClickL[3];

    private LinearLayout root;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout ll_btns;

    public NormalDialog(Context context) {
        super(context);
        // 88% of the screen width. BaseDialog.onStart turns this into pixels.
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        tv_title = new TextView(context);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
        root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_content = new TextView(context);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_content.setTextColor(Color.parseColor("#383838"));
        tv_content.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(20));
        // Height 0 with weight 1, so the content takes whatever height the title, line and buttons
        // leave when the dialog has a fixed height.
        root.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        // 1 px tall in raw pixels, not dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ll_btns = new LinearLayout(context);
        ll_btns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(ll_btns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        refresh();
    }

    private void refresh() {
        // Setters called before the views exist only store their values. onStart applies them
        // later.
        if (root == null) {
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The radius is in dp and is turned into px: 3 dp at density 2 gives (int)(6 + 0.5) = 6
        // px.
        bg.setCornerRadius(dp2px(cornerRadius));
        root.setBackground(bg);
        tv_title.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_content.setGravity(contentGravity);

        // The buttons are rebuilt on every refresh, so changes to the count, texts or colours all
        // show.
        ll_btns.removeAllViews();
        for (int i = 0; i < btnNum; i++) {
            // 1 px dividers go between buttons only. For example, three buttons get two dividers.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
                ll_btns.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(context);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setText(btnTexts[i]);
            btn.setTextColor(btnTextColors[i]);
            // Copied into a final local, so each click handler keeps its own slot index.
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot is read at click time, so a listener set after refresh still
                    // applies. When a listener exists, the dialog stays open unless that listener
                    // closes it.
                    if (btnClickLs[index] != null) {
                        btnClickLs[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            // Width 0 with weight 1 gives every button an equal share of the row.
            ll_btns.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public NormalDialog title(String title) {
        this.title = title;
        refresh();
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        this.isTitleShow = isTitleShow;
        refresh();
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        refresh();
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        refresh();
        return this;
    }

    /**
     * 圆角半径(dp)
     */
    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        refresh();
        return this;
    }

    /**
     * 按钮个数，1到3
     */
    public NormalDialog btnNum(int btnNum) {
        // Clamped into 1 to 3: 0 becomes 1, and 5 becomes 3.
        this.btnNum = Math.max(1, Math.min(3, btnNum));
        refresh();
        return this;
    }

    /**
     * 按钮文字，从左到右
     */
    public NormalDialog btnText(String... texts) {
        // Texts beyond the third are ignored. With fewer than three texts, the remaining slots
        // keep their current text.
        for (int i = 0; i < texts.length && i < btnTexts.length; i++) {
            btnTexts[i] = texts[i];
        }
        refresh();
        return this;
    }

    /**
     * 按钮文字颜色，从左到右；只给一个时用于全部按钮
     */
    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < btnTextColors.length; i++) {
            // btnTextColor(RED) colours all three buttons. btnTextColor(RED, BLUE) sets the first
            // two and keeps the third. Passing no colours changes nothing.
            btnTextColors[i] = colors.length == 1 ? colors[0] : (i < colors.length ? colors[i] : btnTextColors[i]);
        }
        refresh();
        return this;
    }

    /**
     * 按钮点击监听，从左到右
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Fills slots from the left, and slots not given keep their old listener. There is no
        // refresh because clicks read this array directly.
        for (int i = 0; i < onBtnClickLs.length && i < btnClickLs.length; i++) {
            btnClickLs[i] = onBtnClickLs[i];
        }
    }
}
