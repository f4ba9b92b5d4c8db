/*
 * Shows a list of questions under a header, filled first from the "feedbackList" cache and then
 * from presenter.loadQuestions. When the presenter answers in onListLoaded, the list is replaced,
 * each item's "isShowQ" flag is set to false, and the new array is written to the cache. A contact
 * button opens a chat support screen through the Zendesk messaging library and logs an event.
 * onStart hides the soft keyboard after a delay.
 */
package com.obvevo.vpn.module.feedback.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.common.utils.CacheUtils;
import com.obvevo.vpn.common.utils.CommonUtils;
import com.obvevo.vpn.databinding.ActivityFeedback2Binding;
import com.obvevo.vpn.databinding.Feedback2HeaderBinding;
import com.obvevo.vpn.mvp.EventTracker;
import com.obvevo.vpn.mvp.feedback.adapter.Feedback2Adapter;
import com.obvevo.vpn.mvp.feedback.contract.FeedbackView;
import com.obvevo.vpn.mvp.feedback.presenter.FeedbackPresenter;

import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

public class Feedback2Activity extends BaseActivity implements FeedbackView, View.OnClickListener {

    FeedbackPresenter presenter;
    ActivityFeedback2Binding binding;
    Feedback2HeaderBinding headerBinding;
    Feedback2Adapter adapter;

    /**
     * Shared with the adapter through setData; each entry is one question object.
     */
    private JSONArray feedbackItems = new JSONArray();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Feedback2Activity.class));
    }

    private void initViews() {

        setRightText("Why did you leave?");

        // The header is added before setAdapter, as older ListView versions require.
        binding.listView.addHeaderView(headerBinding.getRoot());

        adapter = new Feedback2Adapter(this);
        binding.listView.setAdapter(adapter);

        // Feedback1Activity caches its leave reasons under another key, so this one holds only
        // questions.
        String cData = CacheUtils.PreferenceStore.getString("feedbackList", "");
        if (!TextUtils.isEmpty(cData)) {
            feedbackItems.addAll(JSON.parseArray(cData));
            adapter.setData(feedbackItems);
        }

        binding.contactButton.setOnClickListener(this);

        // Called only after the adapter and cache are set up, since its result goes to
        // onListLoaded.
        presenter.loadQuestions();
    }

    @Override
    public void onListLoaded(JSONArray jsonArray) {
        // Clearing first keeps the cached entries from being kept next to the fresh ones.
        feedbackItems.clear();
        feedbackItems.addAll(jsonArray);
        for (int i = 0; i < feedbackItems.size(); i++) {
            // Every fresh item starts with "isShowQ" set to false, whatever value the server sent.
            feedbackItems.getJSONObject(i).put("isShowQ", false);
        }
        adapter.setData(feedbackItems);
        // The array as received is cached under "feedbackList" for the next visit.
        CacheUtils.PreferenceStore.putString("feedbackList", jsonArray.toJSONString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.contactButton.getId()) {
            // The builder opens the messaging screen using the chat engine as its only engine.
            MessagingActivity.builder()
                    .withEngines(ChatEngine.engine())
                    .show(this);
            // The analytics event is logged after the support screen is launched.
            EventTracker.Analytics.logEvent("启动客服","客服");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        presenter = new FeedbackPresenter(this, this);
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_feedback2, null, false);
        headerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.feedback2_header_dec, null, false);
        setContentAddView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onStart() {
        // Schedules the keyboard to be hidden 500 ms later, before the base onStart runs.
        CommonUtils.hideKeyboardDelayed(this, 500L);
        super.onStart();
    }

    @Override
    public void onClose() {
        // Ends the screen when the presenter reports that it is done.
        finish();
    }

}
