/*
 * Edits one server IP and port. Each show fills the fields from the stored trans keys. Confirm
 * validates the input, writes the same pair under the trans, immediate and xunjian keys, and
 * reloads the addresses in Constants. It then closes the dialog and notifies the listener. Cancel
 * closes without saving.
 */
package com.dorromex.gst.widget.iosdialog.dialogsamples.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorromex.gst.R;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.utils.Constants;
import com.dorromex.gst.widget.iosdialog.dialog.widget.base.BaseDialog;
import com.dorromex.gst.widget.iosdialog.dialogsamples.utils.ViewFindUtils;

/**
 * 服务器地址设置：输入IP和端口，保存为业务、直连、巡检三个服务的地址，
 * 并刷新Constants里的服务器根地址
 */
public class ModifyServiceIpPortDialog extends BaseDialog<ModifyServiceIpPortDialog> {
    private EditText et_ip;
    private EditText et_port;
    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void onConfirm();
    }

    public ModifyServiceIpPortDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_modify_service_ip_port, null);
        et_ip = ViewFindUtils.find(view, R.id.et_ip);
        et_port = ViewFindUtils.find(view, R.id.et_port);
        TextView btn_cancel = ViewFindUtils.find(view, R.id.btn_cancel);
        TextView btn_confirm = ViewFindUtils.find(view, R.id.btn_confirm);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Reloaded on each show, so edits left unsaved last time are dropped.
        PreferenceManager pm = PreferenceManager.getInstance();
        et_ip.setText(pm.getString("shared_key_trans_ip", ""));
        et_port.setText(pm.getString("shared_key_trans_port", ""));
    }

    private void save() {
        String ip = et_ip.getText().toString().trim();
        String port = et_port.getText().toString().trim();
        // The IP only has to be non-empty and free of ':' and '/'. The port must be 1 to 5 digits
        // and no more than 65535, so "70000" fails and "0" passes. The digit check runs first, so
        // parseInt never sees non-digits or more than five digits.
        if (TextUtils.isEmpty(ip) || ip.contains(":") || ip.contains("/") || !port.matches("\\d{1,5}")
                || Integer.parseInt(port) > 65535) {
            Toast.makeText(context, "请输入正确的IP和端口", Toast.LENGTH_SHORT).show();
            // The dialog stays open so the user can correct the input.
            return;
        }
        PreferenceManager pm = PreferenceManager.getInstance();
        pm.putString("shared_key_trans_ip", ip);
        pm.putString("shared_key_trans_port", port);
        pm.putString("shared_key_immediate_ip", ip);
        pm.putString("shared_key_immediate_port", port);
        pm.putString("shared_key_xunjian_ip", ip);
        pm.putString("shared_key_xunjian_port", port);
        // Runs after all six keys are written, so Constants reads the new values.
        Constants.loadServiceAddress();
        Toast.makeText(context, "服务器地址已保存", Toast.LENGTH_SHORT).show();
        dismiss();
        // Runs after dismiss has been called, so the listener sees the new address already loaded.
        if (onBtnClickListener != null) {
            onBtnClickListener.onConfirm();
        }
    }
}
