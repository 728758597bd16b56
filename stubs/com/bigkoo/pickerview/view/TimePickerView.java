// Stand-in for the Android-PickerView library's TimePickerView: instead of wheels, show() opens a dialog
// with the time as text (in the pattern of the chosen fields, e.g. yyyy-MM-dd HH:mm:ss). Its 确定 button,
// or returnData() from the buttons of a layout set with setLayoutRes, hands the entered time to the
// OnTimeSelectListener. select(Date) confirms a given time from code.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {
    private static TimePickerView showing;

    private final Builder builder;
    private final SimpleDateFormat format;
    private Calendar date;
    private EditText input;
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.date = builder.date;
        String[] datePatterns = {"yyyy", "MM", "dd"};
        String[] timePatterns = {"HH", "mm", "ss"};
        StringBuilder datePart = new StringBuilder();
        StringBuilder timePart = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (builder.type[i]) {
                datePart.append(datePart.length() > 0 ? "-" : "").append(datePatterns[i]);
            }
            if (builder.type[i + 3]) {
                timePart.append(timePart.length() > 0 ? ":" : "").append(timePatterns[i]);
            }
        }
        this.format = new SimpleDateFormat((datePart + " " + timePart).trim(), Locale.getDefault());
    }

    /**
     * The picker now shown, or null: lets a caller without a reference to it pick a time.
     */
    public static TimePickerView getShowing() {
        return showing;
    }

    public void setDate(Calendar date) {
        this.date = date;
        if (input != null) {
            input.setText(format.format(date.getTime()));
        }
    }

    public void show() {
        Context context = builder.context;
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_DATETIME);
        input.setText(format.format(date == null ? new Date() : date.getTime()));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(input);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context).setTitle(builder.title).setView(content);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            dialogBuilder.setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            returnData();
                        }
                    });
        }
        dialog = dialogBuilder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (showing == TimePickerView.this) {
                    showing = null;
                }
            }
        });
        showing = this;
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hands the time in the dialog's field to the OnTimeSelectListener.
     */
    public void returnData() {
        Date selected = date == null ? new Date() : date.getTime();
        if (input != null) {
            try {
                selected = format.parse(input.getText().toString().trim());
            } catch (ParseException e) {
                Toast.makeText(builder.context, "时间格式应为 " + format.toPattern(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        builder.listener.onTimeSelect(selected, null);
    }

    /**
     * Confirms the given time as typing it and pressing 确定 would: the picker closes and the
     * listener receives it.
     */
    public void select(Date selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selected);
        setDate(calendar);
        dismiss();
        returnData();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String title = "";
        private Calendar date;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which fields are picked: year, month, day, hours, minutes, seconds.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Puts this layout under the time field instead of the 取消 / 确定 buttons; customListener
         * wires its views (calling returnData() and dismiss()).
         */
        public Builder setLayoutRes(@LayoutRes int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
