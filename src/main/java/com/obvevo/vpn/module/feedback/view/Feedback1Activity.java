/*
 * Shows a list of leave reasons between a header and a footer that holds a text box. It fills the
 * list from a cached JSON copy right away, then from presenter.loadLeaveReasons. The presenter
 * answers through onListLoaded, which replaces the list and rewrites the cache, and through
 * onClose, which ends the screen. On submit, the ids of reasons whose "status" is true are sent
 * with the footer text. Those flags are read from the same feedbackItems array that was given to
 * the adapter.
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
import com.obvevo.vpn.databinding.ActivityFeedback1Binding;
import com.obvevo.vpn.databinding.Feedback1FooterBinding;
import com.obvevo.vpn.databinding.Feedback1HeaderBinding;
import com.obvevo.vpn.mvp.feedback.adapter.Feedback1Adapter;
import com.obvevo.vpn.mvp.feedback.contract.FeedbackView;
import com.obvevo.vpn.mvp.feedback.presenter.FeedbackPresenter;

public class Feedback1Activity extends BaseActivity implements FeedbackView, View.OnClickListener {

    FeedbackPresenter presenter;
    ActivityFeedback1Binding binding;
    Feedback1HeaderBinding headerBinding;
    Feedback1FooterBinding footerBinding;
    Feedback1Adapter adapter;

    /**
     * Holds one JSON object per reason; the submit handler reads the "status" and "id" keys from
     * each.
     */
    private JSONArray feedbackItems = new JSONArray();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Feedback1Activity.class));
    }

    private void initViews() {

        setRightText("Why did you leave?");

        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        binding.listView.addHeaderView(headerBinding.getRoot());
        binding.listView.addFooterView(footerBinding.getRoot());

        adapter = new Feedback1Adapter(this);
        binding.listView.setAdapter(adapter);


        // The cached list is shown first so the screen is not empty while loadLeaveReasons runs.
        // Its key is not the "feedbackList" of Feedback2Activity, which caches the questions.
        String cData = CacheUtils.PreferenceStore.getString("leaveReasonList", "");
        if (!TextUtils.isEmpty(cData)) {
            feedbackItems.addAll(JSON.parseArray(cData));
            adapter.setData(feedbackItems);
        }

        binding.submitButton.setOnClickListener(this);

        // This is called last, after the adapter exists, because the result reaches onListLoaded
        // and that calls adapter.setData.
        presenter.loadLeaveReasons();

    }

    @Override
    public void onListLoaded(JSONArray jsonArray) {
        // Clearing first makes the fresh list replace the cached one; without it every reason
        // would appear twice.
        feedbackItems.clear();
        feedbackItems.addAll(jsonArray);
        adapter.setData(feedbackItems);
        // The server array is stored as a JSON string, to be shown first on the next visit.
        CacheUtils.PreferenceStore.putString("leaveReasonList", jsonArray.toJSONString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.submitButton.getId()) {
            JSONArray postFeedbackItems = new JSONArray();
            // Example: items {id 3, true}, {id 5, false}, {id 7, true} produce [3, 7]; with
            // nothing checked an empty array is sent.
            for (int i = 0; i < feedbackItems.size(); i++) {
                if (feedbackItems.getJSONObject(i).getBoolean("status")) {
                    postFeedbackItems.add(feedbackItems.getJSONObject(i).getIntValue("id"));
                }
            }
            // The footer text is sent with the ids even when it is empty.
            presenter.submitLeaveReasons(footerBinding.feedbackEdit.getText().toString(), postFeedbackItems);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        presenter = new FeedbackPresenter(this, this);
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_feedback1, null, false);
        // The header and footer bindings must exist before initViews, which attaches them to the
        // list.
        headerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.feedback1_header_dec, null, false);
        footerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.feedback1_footer_dec, null, false);
        setContentAddView(binding.getRoot());
        initViews();
    }


    @Override
    public void onClose() {
        // Closes the screen when the presenter signals that it is done.
        finish();
    }

}
