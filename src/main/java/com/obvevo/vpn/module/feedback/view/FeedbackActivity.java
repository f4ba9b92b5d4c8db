/*
 * Lets the user pick an issue type from a drop-down popup, type a description and an email, and
 * submit them through the presenter. FeedbackActivity_ViewBinding fills the annotated fields and
 * sends clicks on three ids to onViewClick. initViews builds a list of two issues from string
 * resources. A choice in the popup sets the label text and selectedIndex, which submit sends as a
 * string. The arrow image turns 180 degrees when the popup opens and back when it closes. onClose
 * ends the screen and logs an AppsFlyer event.
 */
package com.obvevo.vpn.module.feedback.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.common.utils.CommonUtils;
import com.obvevo.vpn.common.utils.ToastUtils;
import com.obvevo.vpn.mvp.feedback.contract.FeedbackView;
import com.obvevo.vpn.mvp.feedback.presenter.FeedbackPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    //views
    @BindView(R.id.select_view_text)
    TextView select_view_text;
    @BindView(R.id.select_view_bnt)
    ImageView select_view_bnt;
    @BindView(R.id.select_view_dec_edit)
    EditText select_view_dec_edit;
    @BindView(R.id.select_view_email_edit)
    EditText select_view_email_edit;
    @BindView(R.id.select_view_layout)
    RelativeLayout select_view_layout;

    FeedbackPresenter presenter;
    /**
     * Position of the chosen issue in issueItems; it stays 0 until a choice is made, so the first
     * issue is sent if the popup is never used.
     */
    private int selectedIndex = 0;
    /**
     * Pivots at half the view's own width and height, so the arrow turns in place from 0 to 180
     * degrees.
     */
    private RotateAnimation expandAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * The reverse turn, from 180 back to 0, played when the popup closes.
     */
    private RotateAnimation collapseAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private FeedbackIssuePopup issuePopup = null;
    /**
     * Entries carry a "name" key, which the popup shows and the selection callback copies into
     * select_view_text.
     */
    private JSONArray issueItems = new JSONArray();

    private void initViews() {

        // The order of the two items decides the index: the first is 0 and the second is 1.
        JSONObject item1 = new JSONObject();
        item1.put("name", getString(R.string.description_138));
        JSONObject item2 = new JSONObject();
        item2.put("name", getString(R.string.description_139));

        issueItems.add(item1);
        issueItems.add(item2);

    }

    private void showIssuePopup() {
        // A new popup is built on each open, as wide as the anchor row, so the list lines up under
        // it.
        issuePopup = new FeedbackIssuePopup(this, select_view_layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        issuePopup.setData(issueItems);
        issuePopup.showAsDropDown(select_view_layout);
        issuePopup.setIssueSelectListener(new FeedbackIssuePopup.IssueSelectListener() {
            @Override
            public void onIssueSelected(JSONObject item, int index) {
                select_view_text.setText(item.getString("name"));
                selectedIndex = index;
            }
        });

        issuePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // setFillAfter keeps the arrow at its final angle instead of snapping back when
                // the animation ends.
                collapseAnimation.setFillAfter(true);
                collapseAnimation.setDuration(500);
                select_view_bnt.startAnimation(collapseAnimation);
            }
        });

        issuePopup.setAnchorView(select_view_layout);
        Bundle bundle = new Bundle();
        bundle.putString("description", "feedback下拉项点击");
        // Each opening of the popup logs an analytics event with a description string.
        FirebaseAnalytics.getInstance(this).logEvent("feedback_issues", bundle);

    }

    private void initPresenter() {
        // This popup is replaced by the one that showIssuePopup builds on the first open.
        issuePopup = new FeedbackIssuePopup(this);
        presenter = new FeedbackPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.description_103);

        initPresenter();

        initViews();

    }

    @OnClick({R.id.select_view_layout, R.id.submit_view, R.id.layout_view})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.select_view_layout:
                showIssuePopup();
                expandAnimation.setFillAfter(true);
                expandAnimation.setDuration(500);
                select_view_bnt.startAnimation(expandAnimation);
                break;
            case R.id.layout_view:
                // Tapping the background hides the keyboard 300 ms later.
                CommonUtils.hideKeyboardDelayed(this, 300L);
                break;
            case R.id.submit_view:
                // Submission stops with a toast when CommonUtils.isEmail rejects the email; the
                // description is not checked.
                if (!CommonUtils.isEmail(select_view_email_edit.getText().toString())) {
                    ToastUtils.show(R.string.description_201);
                    return;
                }
                // Example: with the second issue chosen, the first argument is "1".
                presenter.submitFeedback(String.valueOf(selectedIndex), select_view_dec_edit.getText().toString(), select_view_email_edit.getText().toString());
                break;

        }
    }

    @Override
    public void onClose() {
        this.finish();
        // finish only schedules the end of the screen, so the event below is still tracked.
        final Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_description", "提交按钮_点击");
        AppsFlyerLib.getInstance().trackEvent(this, "af_main_Feedback", eventValues);

    }

    @Override
    public void onListLoaded(JSONArray jsonArray) {

    }

}
