/*
 * Shows one message, which start passes as a JSON string under the "data" extra. onCreate builds
 * the MessageDetailPresenter before initViews runs. initViews parses the JSON, fills in the title,
 * time and content, and then asks the presenter to mark the message read by its id.
 */
package com.obvevo.vpn.module.message.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.utils.common.CommonUtils;
import com.obvevo.vpn.mvp.message.contract.MessageDetailView;
import com.obvevo.vpn.mvp.message.presenter.MessageDetailPresenter;

public class MessageDetailActivity extends BaseActivity implements MessageDetailView {

    @BindView(R.id.title_view)
    TextView title_view;
    @BindView(R.id.context_view)
    TextView context_view;
    @BindView(R.id.time_view)
    TextView time_view;

    MessageDetailPresenter presenter;

    /**
     * msgData is the JSON string of one list item, as sent from MessageActivity. It is stored
     * under the "data" key that initViews reads back.
     */
    public static void start(Activity activity, String msgData) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", msgData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void initViews() {
        setTitle(R.string.description_207);

        // If the string is empty or missing, everything below is skipped: the views stay blank and
        // nothing is marked read.
        String data = getIntent().getExtras().getString("data");
        if (!TextUtils.isEmpty(data)) {
            JSONObject obj = JSON.parseObject(data);

            title_view.setText(obj.getString("title"));
            // The raw createTime string is reformatted by CommonUtils.formatDate into the pattern
            // yyyy-MM-dd HH:mm for display.
            time_view.setText(CommonUtils.formatDate(obj.getString("createTime"),"yyyy-MM-dd HH:mm"));
            context_view.setText(obj.getString("content"));

            presenter.markRead(obj.getString("id"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // The presenter must exist before initViews, because initViews calls markRead on it.
        presenter = new MessageDetailPresenter(this, this);
        initViews();
    }
}
