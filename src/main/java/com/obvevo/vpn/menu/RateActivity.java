package com.obvevo.vpn.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivityRateBinding;
import com.obvevo.vpn.menu.adapter.StarFeedbackAdapter;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.user.vm.UserVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.AppBarActivity;
import com.yx.librarybase.utils.AppUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

/**
 * Collects rating feedback: it shows the star mark passed in by luanchActivity, lists reason
 * options fetched from MenuVm, and submits the chosen option with optional text and email. Tapping
 * an option marks it selected in StarFeedbackAdapter and shows the free-text field only for the
 * option whose id is "5". Submit does nothing until an option has been chosen. After a non-String
 * reply to the save, it opens StarFeedbackSuccessActivity and finishes.
 */
public class RateActivity extends AppBarActivity {

    /**
     * Int extra holding the star mark; a missing extra reads as 0.
     */
    private static final String KEY_RATE = "rate";

    private ActivityRateBinding dataBinding;
    private StarFeedbackAdapter starFeedbackAdapter;
    /**
     * Last tapped option; it is null until the first tap, and the submit listener checks for null
     * before calling feedback.
     */
    private FeedbackBean mFeedbackBean;

    public static void luanchActivity(Context context, int mark) {
        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtra(KEY_RATE, mark);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutView() {
        dataBinding = ActivityRateBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.txt_how_is_cheese));
        starFeedbackAdapter = new StarFeedbackAdapter();
        dataBinding.rcyView.setAdapter(starFeedbackAdapter);
        starFeedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item becomes the selection and setSelStatus flags it. The issue field
                // is visible only when the id equals "5" and is hidden for every other id.
                mFeedbackBean = (FeedbackBean) adapter.getItem(position);
                setSelStatus(mFeedbackBean);
                dataBinding.editYourIssue.setVisibility(TextUtils.equals("5", mFeedbackBean.getId()) ? View.VISIBLE : View.GONE);
            }
        });
        int mark = getIntent().getIntExtra(KEY_RATE, 0);
        // The mark is only shown on the star view; feedback sends the bean, the advice and the
        // email.
        dataBinding.startView.setMark(mark);
        dataBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFeedbackBean != null) {
                    feedback(mFeedbackBean);
                }
            }
        });
        getFeedbackConfig();
    }

    /**
     * 设置选择的反馈
     *
     * @param feedbackBean
     */
    private void setSelStatus(FeedbackBean feedbackBean) {
        // Ids are compared with TextUtils.equals, which also treats two nulls as equal, so every
        // item sharing the tapped id is flagged and all others cleared. notifyDataSetChanged then
        // redraws every row.
        List<FeedbackBean> list = starFeedbackAdapter.getData();
        for (FeedbackBean feedbackBean1 : list) {
            if (TextUtils.equals(feedbackBean.getId(), feedbackBean1.getId())) {
                feedbackBean1.setSel(true);
            } else {
                feedbackBean1.setSel(false);
            }
        }
        starFeedbackAdapter.notifyDataSetChanged();
    }

    /**
     * 获取反馈配置
     */
    private void getFeedbackConfig() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        // A String reply is shown as a toast; a non-empty list is appended to the adapter, and an
        // empty one leaves it blank with no message.
        menuVm.getFeedbackConfig().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    List<FeedbackBean> list = (List<FeedbackBean>) o;
                    if (list != null && !list.isEmpty()) {
                        starFeedbackAdapter.addData(list);
                    }
                }
            }
        });
    }

    /**
     * 提交反馈
     *
     * @param feedbackBean
     */
    private void feedback(FeedbackBean feedbackBean) {
        // The email is optional: an empty field passes, but a non-empty one must pass
        // AppUtil.isEmail. If it fails, a toast is shown and the method returns before the loading
        // dialog appears or anything is sent.
        String email = dataBinding.editEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            if (!AppUtil.isEmail(email)) {
                ToastUtil.showToast(getResources().getString(R.string.txt_email_error));
                return;
            }
        }
        LoadingDialogUtil.showProgress(this);
        // The issue text is read whatever the field's visibility is.
        String advice = dataBinding.editYourIssue.getText().toString();
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        MenuVm menuVm = viewModelProvider.get("MenuVm", MenuVm.class);
        menuVm.saveFeedback(feedbackBean, advice, email).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The dialog is closed first on any reply. After a non-String reply the success
                // screen starts and this activity finishes, so Back does not return to the form.
                LoadingDialogUtil.hideProgress();
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    StarFeedbackSuccessActivity.startActivity(RateActivity.this);
                    finish();
                }
            }
        });
    }


    private void userActionRecord(String actionCode) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        UserVm userVm = viewModelProvider.get("UserVm", UserVm.class);
        userVm.userActionRecord(actionCode).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }

}
