/*
 * Collects feedback about one line and submits the selected problem types through the presenter.
 * The list header shows the line's icon, name and run time, and the footer holds the content and
 * contact fields. start packs the line JSON and run time into the intent, and onCreate reads them
 * back before building the views. Feedback types are first filled from a cached copy in
 * PreferenceStore so the list shows at once. They are then replaced when the presenter answers
 * through showFeedbackItems, which also rewrites the cache. The presenter calls close to finish
 * the screen.
 */
package com.obvevo.vpn.module.vpnhome.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.util.common.CommonUtils;
import com.obvevo.vpn.util.common.ToastUtils;
import com.obvevo.vpn.util.common.storage.PreferenceStore;
import com.obvevo.vpn.databinding.ActivityFeedback1Binding;
import com.obvevo.vpn.databinding.FeedbackLineFooterBinding;
import com.obvevo.vpn.databinding.FeedbackLineHeaderBinding;
import com.obvevo.vpn.mvp.analytics.EventTracker;
import com.obvevo.vpn.mvp.linefeedback.adapter.FeedbackAdapter;
import com.obvevo.vpn.mvp.linefeedback.contract.FeedbackContract;
import com.obvevo.vpn.mvp.linefeedback.presenter.FeedbackPresenter;

public class LineFeedbackActivity extends BaseActivity implements FeedbackContract, View.OnClickListener {

    ActivityFeedback1Binding binding;
    FeedbackLineHeaderBinding headerBinding;
    FeedbackLineFooterBinding footerBinding;
    FeedbackPresenter presenter;
    FeedbackAdapter adapter;
    /**
     * Each entry is read for status, type and typeName. The same instance is refilled and passed
     * to the adapter each time.
     */
    private JSONArray feedbackItems = new JSONArray();
    private JSONObject lineInfo = new JSONObject();
    private long runTime = 0;

    /**
     * lineJson is parsed as a JSON object. Its icon, name and lineId keys are used later.
     */
    public static void start(Activity activity,String lineJson,long runTime) {
        Intent intent = new Intent(activity, LineFeedbackActivity.class);
        intent.putExtra("lineJson", lineJson);
        intent.putExtra("runTime",runTime);
        activity.startActivity(intent);
    }

    private void initViews() {
        setTitleText("what went wrong?");
        // The header and footer are added before setAdapter, which ListView requires on older
        // Android versions.
        binding.listView.addHeaderView(headerBinding.getRoot());
        binding.listView.addFooterView(footerBinding.getRoot());
        CommonUtils.loadImage(LineFeedbackActivity.this,headerBinding.iconView,lineInfo.getString("icon"), R.drawable.mis_default_error);
        headerBinding.nameView.setText(lineInfo.getString("name"));
        headerBinding.descriptionView.setText(getString(R.string.description_302,lineInfo.getString("name")));
        adapter = new FeedbackAdapter(this);
        binding.listView.setAdapter(adapter);
        String feedbackList = PreferenceStore.getString("lineFeedbackList","");
        // Shows the cached types from an earlier visit until the presenter returns fresh ones.
        if(!TextUtils.isEmpty(feedbackList)){
            feedbackItems.addAll(JSON.parseArray(feedbackList));
            adapter.setData(feedbackItems);
        }
        binding.submitView.setOnClickListener(this);

        presenter.loadFeedbackTypes();
    }

    @Override
    public void showFeedbackItems(JSONArray array) {
        feedbackItems.clear();
        feedbackItems.addAll(array);
        adapter.setData(feedbackItems);
        // Caches the latest types so the next visit can show them before loading.
        PreferenceStore.putString("lineFeedbackList", feedbackItems.toJSONString());
    }

    private boolean running;
    private void showRunTime(){
        int[] times = CommonUtils.splitTime(runTime);
        String timeStr = "00:00:00";
        // The array length picks the format, and the last element fills the last field. Values
        // under 10 get a leading zero, so [3,7] becomes "00:03:07". Any other length leaves
        // "00:00:00".
        if(times.length==1){
            timeStr = "00:00:"+(times[0]>=10?times[0]:"0"+times[0]);
        }else if(times.length==2){
            timeStr = "00:"+(times[0]>=10?times[0]:"0"+times[0])+":"+(times[1]>=10?times[1]:"0"+times[1]);
        }else  if(times.length==3){
            timeStr = (times[0]>=10?times[0]:"0"+times[0])+":"+(times[1]>=10?times[1]:"0"+times[1])+":"+(times[2]>=10?times[2]:"0"+times[2]);
        }
        headerBinding.runTimeView.setText(timeStr);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.submitView.getId()) {
            // Contact is optional. It is validated only when non-empty, and an invalid contact
            // shows a toast and stops the submit.
            if (!TextUtils.isEmpty(footerBinding.contactView.getText().toString()) && !CommonUtils.isValidContact(footerBinding.contactView.getText().toString())) {
                ToastUtils.show(R.string.description_201);
                return;
            }
            String typeIds = "";
            String typeNames = "";
            // Joins the type and typeName of every checked item, each followed by a comma.
            for (int i = 0; i < feedbackItems.size(); i++) {
                if (feedbackItems.getJSONObject(i).getBoolean("status")) {
                    typeIds += feedbackItems.getJSONObject(i).getString("type")+",";
                    typeNames += feedbackItems.getJSONObject(i).getString("typeName")+",";
                }
            }
            // Drops the trailing comma, so checked types 2 and 5 give "2,5". With nothing checked,
            // both strings stay empty and are still submitted.
            if(typeIds.contains(",")){
                typeIds = typeIds.substring(0,typeIds.length()-1);
            }
            if(typeNames.contains(",")){
                typeNames = typeNames.substring(0,typeNames.length()-1);
            }
            // The run time is sent with an "m" appended, so 12 becomes "12m".
            presenter.submitFeedback(typeIds, footerBinding.contentView.getText().toString(), footerBinding.contactView.getText().toString(), lineInfo.getString("lineId"),typeNames,runTime+"m");
            // Tracked right after the submit call, whatever the request's result.
            EventTracker.track("提交线路意见反馈", "线路意见反馈页面");
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FeedbackPresenter(this, this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_feedback1, null, false);
        // The header and footer are inflated without a parent. initViews attaches them to the
        // list.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.feedback_line_header_dec, null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.feedback_line_footer_dec, null, false);
        setContentAddView(binding.getRoot());
        String lineJson = getIntent().getStringExtra("lineJson");
        // With no extra, lineInfo stays empty, and its getString lookups for the icon, name and
        // lineId return null.
        if(!TextUtils.isEmpty(lineJson)){
            lineInfo.putAll(JSON.parseObject(lineJson));
        }
        // Defaults to 0, which shows as "00:00:00" if the time split yields one zero element.
        runTime = getIntent().getLongExtra("runTime",0);
        initViews();
        showRunTime();

    }

 
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.running = false;
    }
}
