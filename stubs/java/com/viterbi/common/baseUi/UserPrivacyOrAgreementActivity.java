// Stand-in for the maker's base library (called members only).
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum ContentType {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = ContentType.privacy.name().equals(intent.getStringExtra("type"));
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView textView = new TextView(this);
        textView.setText("《" + intent.getStringExtra("replayAppName") + "》" + getTitle() + "\n\n" + intent.getStringExtra("replayCompanyName") + "\n\n"
                + (privacy ? intent.getStringExtra("app_privacy") + "\n\n渠道：" + intent.getStringExtra("channelType") : intent.getStringExtra("app_terms")));
        setContentView(textView);
    }
}
