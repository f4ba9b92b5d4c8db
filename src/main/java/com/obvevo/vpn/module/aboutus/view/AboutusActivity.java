/*
 * Shows an about screen with a version label and three clickable rows. The contact row opens a
 * confirm dialog whose confirm button leads to an email app chooser. The language row opens a list
 * picker whose choice only shows a toast. The chat row opens a web link and logs an analytics
 * event. onCreate builds the presenter and the binding before initViews, because initViews needs
 * the binding to set texts and attach this activity as the shared click listener.
 */
package com.obvevo.vpn.module.aboutus.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.common.utils.CommonUtils;
import com.obvevo.vpn.common.utils.ToastUtils;
import com.obvevo.vpn.controller.view.dialog.CancelConfirmDialog;
import com.obvevo.vpn.databinding.ActivityAboutusBinding;
import com.obvevo.vpn.mvp.aboutus.contract.AboutusView;
import com.obvevo.vpn.mvp.aboutus.presenter.AboutusPresenter;
import com.obvevo.vpn.picker.ListPickerDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutusActivity extends BaseActivity implements AboutusView, View.OnClickListener {

    AboutusPresenter presenter;
    ActivityAboutusBinding binding;

    /**
     * Starts this screen with the caller as context; it takes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutusActivity.class));
    }

    private void initViews() {
        setTitle(R.string.description_135);
        // The label is the localized prefix, one space, then the name returned by
        // CommonUtils.getVersionName.
        binding.versionText.setText(getString(R.string.title_pref_version) + " " + CommonUtils.getVersionName(this));
        binding.contactView.setOnClickListener(this);
        binding.languageView.setOnClickListener(this);
        binding.telegramView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three rows, so the clicked view's id is compared with each bound
        // row's id in turn.
        if (view.getId() == binding.contactView.getId()) {
            CancelConfirmDialog dialog = CancelConfirmDialog.create(this);
            dialog.setManagerInfo(getString(R.string.description_165) + " : help@support.example");
            dialog.setConfirmCopyText(getString(R.string.description_122));
            dialog.setCancelText(getString(R.string.description_115));
            dialog.setConfirmCopyColor(getResources().getColor(R.color.c_FF6465F6));
            dialog.setListener(new CancelConfirmDialog.CancelConfirmCallback() {
                @Override
                public void onConfirm() {
                    //回复客服的内容
                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The MIME type "message/rfc822" limits the chooser to apps that handle email
                    // messages.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "Water Vpn feedback");
                    i.putExtra(Intent.EXTRA_TEXT, "");
                    // createChooser makes the system show the app list each time instead of using
                    // a saved default.
                    startActivity(Intent.createChooser(i, "Select email application."));
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (view.getId() == binding.languageView.getId()) {
            ListPickerDialog languageDialog = new ListPickerDialog(this);
            languageDialog.setItemSelectListener(new ListPickerDialog.ItemSelectListener() {
                @Override
                public void onItemSelected(int pos) {
                    // The picked position is not used; every choice gives the same toast.
                    ToastUtils.show(R.string.description_164);
                }
            }).showDialog();

        } else if (view.getId() == binding.telegramView.getId()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // ACTION_VIEW with an https URI lets the system open a browser or an app that handles
            // that link.
            intent.setData(Uri.parse("https://chat.example/group"));
            startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("description", "telegram group点击");
            // The event is logged after startActivity, with a description string in its bundle.
            FirebaseAnalytics.getInstance(this).logEvent("telegram_group_click", bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed both as context and as the view that receives presenter
        // callbacks.
        presenter = new AboutusPresenter(this, this);
        // The layout is inflated without a parent and handed to setContentAddView from
        // BaseActivity rather than to setContentView.
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_aboutus, null, false);
        setContentAddView(binding.getRoot());
        initViews();
    }


}
