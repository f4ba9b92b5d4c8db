/*
 * Sends free-text feedback with an email for a FeedbackBean received as an extra, then opens
 * ReteSuccessActivity. onClick dispatches by view id. Back plays a flash animation and finishes
 * 300 ms later, submit checks the email and calls MenuVm.saveFeedback, and a tap on the layout
 * hides the soft keyboard after 300 ms. Here the email is required, while RateActivity only checks
 * the format of a non-empty one.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityRateOtherBinding;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.obvevo.vpn.view.animator.Techniques;
import com.obvevo.vpn.view.animator.YoYo;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.ToastUtil;

/**
 * 说明:评论
 */
public class RateOtherActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRateOtherBinding dataBinding;

    /**
     * Shared by luanchActivity and saveFeedback; the bean is read back only when submit is tapped.
     */
    private static final String KEY_DATA = "data";

    /**
     * 启动该activity
     */
    public static void luanchActivity(Context context, FeedbackBean feedbackBean) {
        Intent intent = new Intent(context, RateOtherActivity.class);
        intent.putExtra(KEY_DATA, feedbackBean);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_view) {
            YoYo.with(Techniques.Flash)
                    .playOn(dataBinding.backView);
            // The Handler uses the main thread's looper, and finish runs 300 ms after the flash
            // starts instead of at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);

        } else if (v.getId() == R.id.submit_view) {
            saveFeedback();

        } else if (v.getId() == R.id.layout_view) {
            closeKeyboard(this, 300);
        }
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityRateOtherBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected boolean isShowToolbarView() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBinding.backView.setOnClickListener(this);
        // The submit view is looked up by id rather than through the binding, so it has to be in
        // the inflated layout for setOnClickListener to work.
        TextView textView = findViewById(R.id.submit_view);
        textView.setOnClickListener(this);
        dataBinding.layoutView.setOnClickListener(this);
    }

    /**
     * 保存
     */
    private void saveFeedback() {
        // The bean is read from the intent on each submit; if the extra is absent it is null and
        // still goes to saveFeedback.
        FeedbackBean feedbackBean = getIntent().getParcelableExtra(KEY_DATA);
        String adviceRequest = dataBinding.selectViewDecEdit.getText().toString();
        String email = dataBinding.selectViewEmailEdit.getText().toString();
        // Only emptiness is checked here, with no format check; the description may be left empty.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getResources().getString(R.string.description_201));
            return;
        }
        LoadingDialogUtil.showProgress(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        menuVm.saveFeedback(feedbackBean, adviceRequest, email).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any reply closes the dialog. A non-String reply opens the success screen and
                // finishes this one, so Back skips the form.
                LoadingDialogUtil.hideProgress();
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    ReteSuccessActivity.luanchActivity(RateOtherActivity.this);
                    finish();
                }
            }
        });
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard(final Context context, long delay) {
        // Runs after delay on the current thread's looper. It returns without action when there is
        // no input method service, the input method is not active, or no view has focus; otherwise
        // it hides the keyboard for the focused view's window. The context must be an Activity
        // because of the cast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive()) {
                        View view = ((Activity) context).getWindow().getCurrentFocus();
                        if (view == null) {
                            return;
                        } else {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            }
        }, delay);

    }

}
