/*
 * Starts the app by checking whether the privacy agreement was already accepted, showing a consent
 * dialog if not, and otherwise handing control to the presenter right away. The LauncherView
 * callback toMain initializes StartupManager and, only after that finishes, shows the splash
 * inside the container view. When the splash ends, MainActivity is opened and this activity
 * finishes. While the splash is showing, the masker view swallows touches.
 */
package com.ralratix.god.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lgzkmmax.rot.R;
import com.ralratix.god.common.App;
import com.ralratix.god.databinding.ActivityLauncherBinding;
import com.ralratix.god.ui.mime.main.MainActivity;
import com.viterbi.basecore.StartupManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyAgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void onClickCallback(View v) {


    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Returning true consumes the touch so nothing under the masker reacts while
        // StartupManager reports the splash as showing; otherwise the event passes through
        // normally.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (StartupManager.getInstance().isShowing()){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // The layout and presenter must exist before this call, since both branches of the check
        // use the presenter.
        permissionsCheck();
    }

    /**
     * 权限检测
     */
    private void permissionsCheck(){
        //检测是否拥有权限
        if (!PrivacyAgreementUtil.hasAgreed(this)){
            showPermissionsDialog();
        }else {
            presenter.onPermissionsGranted();
        }
    }

    /**
     * 显示权限申请dialog
     */
    private void showPermissionsDialog() {
        //定义对话框
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnPermissionsClickListener() {
            @Override
            public void onRefuse() {
                // Refusing exits the app without saving any flag, so the dialog appears again on
                // the next launch.
                VTBApplication.getInstance().exitApp();

            }

            @Override
            public void onAgree() {
                // Deferred app initialization runs first, then the presenter proceeds; the agreed
                // flag is saved last so later launches take the direct path in permissionsCheck.
                VTBApplication.getInstance().initAfterAgreement();
                presenter.onPermissionsGranted();
                //保存已经同意并勾选过，下次不予提示
                PrivacyAgreementUtil.setAgreed(LauncherActivity.this, true);
            }

            @Override
            public void onAgreementClick() {
                // Opens the user agreement screen with the names shown in its text and
                // App.appTerms as its content source.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.agreement.name());
                intent.putExtra("replayCompanyName", "Sample Studio Ltd.");
                intent.putExtra("replayAppName", "Rochat\u804a\u5929");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick() {
                // Same screen in privacy mode; it also receives the channel type and
                // App.appPrivacy.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.privacy.name());
                intent.putExtra("replayCompanyName", "Sample Studio Ltd.");
                intent.putExtra("replayAppName", "Rochat\u804a\u5929");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }
        });

        // Skips showing when the activity is already finishing, since a dialog cannot attach to a
        // window that is going away.
        if (!mContext.isFinishing()){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // The splash depends on start-up initialization, so start runs only from this completion
        // callback.
        StartupManager.getInstance().init(this, App.channelType, new StartupManager.InitCallback() {
            @Override
            public void onInitFinished() {
                start();
            }
        });
    }

    private void start(){
        StartupManager.getInstance().showSplash(this, binding.container, new StartupManager.SplashCallback() {
            @Override
            public void onSplashFinished() {
                // Finishing right after starting MainActivity removes the launcher from the back
                // stack.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
