// Stand-in for the maker's base library (called members only).
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class PermissionsDialog extends Dialog {
    private final LinearLayout layout;

    public interface OnPermissionsClickListener {
        void onRefuse();

        void onAgree();

        void onAgreementClick();

        void onPrivacyClick();
    }

    public PermissionsDialog(Context context, OnPermissionsClickListener listener) {
        super(context);
        setCancelable(false);
        setTitle("请阅读并同意《用户协议》和《隐私政策》");
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(android.R.id.text1, "《用户协议》", listener::onAgreementClick);
        addButton(android.R.id.text2, "《隐私政策》", listener::onPrivacyClick);
        addButton(android.R.id.button1, "同意", () -> {
            dismiss();
            listener.onAgree();
        });
        addButton(android.R.id.button2, "不同意", () -> {
            dismiss();
            listener.onRefuse();
        });
        setContentView(layout);
    }

    private void addButton(int id, String text, Runnable onClick) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> onClick.run());
        layout.addView(button);
    }
}
