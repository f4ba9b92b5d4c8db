/*
 * Lets the user pick a feedback type for a VPN line, add a comment and submit it. luanchActivity
 * passes the line as a Parcelable extra, and initView shows that line. initView also wires the
 * list and the submit button, then loads the feedback types from MenuVm. Tapping a row stores it
 * in mFeedbackBean and checks only that row. Submit is ignored until a row is chosen; it sends the
 * comment through MenuVm, then either toasts an error or opens StarFeedbackSuccessActivity and
 * finishes. Tapping the line header opens SelLineDialog, which replaces the displayed icon and
 * name.
 */
package com.obvevo.vpn.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.ActivitySelLineFeedbackBinding;
import com.obvevo.vpn.dialog.SelLineDialog;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.menu.adapter.SelLineFeedbackAdapter;
import com.obvevo.vpn.menu.bean.FeedbackBean;
import com.obvevo.vpn.menu.vm.MenuVm;
import com.obvevo.vpn.view.LoadingDialogUtil;
import com.yx.librarybase.activity.BaseActivity;
import com.yx.librarybase.utils.GlideUtil;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

/**
 * 选择线路 反馈
 */
public class SelLineFeedbackActivity extends BaseActivity implements View.OnClickListener{

    private ActivitySelLineFeedbackBinding dataBinding;

    /**
     * Extra key shared by luanchActivity, which writes the line, and initView, which reads it
     * back.
     */
    private static final String KEY_LINE = "LineBean";

    private SelLineFeedbackAdapter mSelLineFeedbackAdapter;
    /**
     * Stays null until a row is tapped, which is why the submit handler checks it before calling
     * feedback.
     */
    private FeedbackBean mFeedbackBean;


    @Override
    protected View getLayoutView() {
        // dataBinding is assigned here and is read by every other method of the screen.
        dataBinding = ActivitySelLineFeedbackBinding.inflate(getLayoutInflater());
        return dataBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMainTitle(getResources().getString(R.string.title_line_feekback));

        dataBinding.selLineView.setOnClickListener(this);
        dataBinding.rcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSelLineFeedbackAdapter = new SelLineFeedbackAdapter();
        dataBinding.rcyView.setAdapter(mSelLineFeedbackAdapter);
        mSelLineFeedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item becomes the option sent on submit, as on the rating screen.
                mFeedbackBean = (FeedbackBean) adapter.getItem(position);
                // Ids are compared with TextUtils.equals, so exactly the rows whose id matches get
                // isSel true. Tapping id "2" among "1", "2" and "3" checks only the second row. A
                // null id would match every other null id.
                for (FeedbackBean feedbackBean : mSelLineFeedbackAdapter.getData()) {
                    feedbackBean.setSel(TextUtils.equals(mFeedbackBean.getId(), feedbackBean.getId()));
                }
                // Rebinds every row so the row that was checked before is redrawn unchecked.
                mSelLineFeedbackAdapter.notifyDataSetChanged();
            }
        });
        dataBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until an option is tapped, the submit button does nothing.
                if (mFeedbackBean != null) {
                    feedback(mFeedbackBean);
                }
            }
        });
        // getParcelableExtra returns null when the screen was started without the extra.
        // setSelLine then leaves the header as the layout defines it.
        setSelLine(getIntent().getParcelableExtra(KEY_LINE));

        getLineFeedbackConfig();
    }

    /**
     * Fills the header from a line. A null line is ignored rather than clearing the header.
     */
    private void setSelLine(LineBean lineVo){
        if(lineVo != null){
            GlideUtil.loadImageUrl(this, lineVo.getIcon(), dataBinding.ivLineIcon);
            dataBinding.tvLineName.setText(lineVo.getName());
        }

    }

    private void feedback(FeedbackBean feedbackBean) {
        LoadingDialogUtil.showProgress(this);
        // Passing a fixed key means repeat calls get back the same MenuVm from this activity's
        // ViewModelStore instead of creating a new one.
        MenuVm menuVm= new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MenuVm.class.getSimpleName(), MenuVm.class);
        // The comment text is read at submit time; the third argument is always an empty string
        // here.
        menuVm.saveFeedback(feedbackBean, dataBinding.editComment.getText().toString(), "").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                // A String result is treated as an error message. Any other value, including null,
                // counts as success.
                if (o instanceof String) {
                    ToastUtil.showToast((String) o);
                } else {
                    StarFeedbackSuccessActivity.startActivity(SelLineFeedbackActivity.this);
                    // Finishing removes this form from the back stack, so OK on the success screen
                    // does not return to it.
                    finish();
                }
            }
        });
    }

    /**
     * Called once from initView. addData appends, so a second call would add the same types again.
     */
    private void getLineFeedbackConfig(){
        LoadingDialogUtil.showProgress(this);
        MenuVm menuVm= new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MenuVm.class.getSimpleName(), MenuVm.class);
        menuVm.getLineFeedbackConfig().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LoadingDialogUtil.hideProgress();
                if(o instanceof String){
                    // 失败
                    ToastUtil.showToast((String)o);
                }else {
                    // 成功
                    List<FeedbackBean> datas = (List<FeedbackBean>)o;
                    // A null list is skipped and the list stays empty.
                    if(datas != null){
                        mSelLineFeedbackAdapter.addData(datas);
                    }
                }
            }
        });

    }


    /**
     * The line is stored under KEY_LINE, which initView reads back with getParcelableExtra.
     */
    public static void luanchActivity(Activity act, LineBean lineVo){
        Intent intent = new Intent(act, SelLineFeedbackActivity.class);
        intent.putExtra(KEY_LINE, lineVo);
        act.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbarView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only selLineView is registered with this listener; any other view id is ignored.
        if(v.getId() == R.id.selLineView){
            SelLineDialog dialog = new SelLineDialog();
            dialog.setOnSelLineListener(new SelLineDialog.OnSelLineListener() {
                @Override
                public void onSelLine(LineBean lineBean) {
                    // Only the header's icon and name are refreshed from the chosen line.
                    setSelLine(lineBean);
                }
            });
            dialog.show(getSupportFragmentManager(), SelLineDialog.class.getSimpleName());
        }
    }
}
