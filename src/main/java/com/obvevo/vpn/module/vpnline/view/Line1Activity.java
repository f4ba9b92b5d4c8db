/*
 * Shows a list of lines passed in as JSON strings and lets the adapter mark a choice. On confirm
 * it broadcasts the chosen line over EventBus and closes. start packs the three JSON strings into
 * the intent, onCreate parses whichever are non-empty into this activity's own collections, and
 * setupViews hands those collections to LineListAdapter. The selectedLine object given to the
 * adapter is the same one that confirmSelection posts, and this activity never reassigns it.
 */
package com.obvevo.vpn.module.vpnline.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.databinding.Line1ActivityBinding;
import com.obvevo.vpn.module.share.view.Share1Activity;
import com.obvevo.vpn.mvp.line.adapter.LineListAdapter;
import com.obvevo.vpn.mvp.line.presenter.LinePresenter;
import com.obvevo.vpn.mvp.line.view.LineView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class Line1Activity extends BaseActivity implements LineView, View.OnClickListener {
    Line1ActivityBinding binding;

    /**
     * Any argument may be null or empty; onCreate then leaves the matching collection empty
     * instead of failing.
     */
    public static void start(Activity mActivity, String lineList, String freeList, String selectData) {
        Intent intent = new Intent(mActivity, Line1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lineData", lineList);
        bundle.putString("selectData", selectData);
        bundle.putString("freeLineListData", freeList);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private LinePresenter linePresenter;
    private LineListAdapter lineAdapter;
    private JSONArray lineList = new JSONArray();
    private JSONObject selectedLine = new JSONObject();
    private JSONArray freeLineList = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_line1, null, false);
        setContentAddView(binding.getRoot());
        setTitle(R.string.description_232);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String data = bundle.getString("lineData");
                String selectData = bundle.getString("selectData");
                String freeLineListData = bundle.getString("freeLineListData");
                // Parsed entries are added into the existing field collections instead of
                // replacing them. The adapter and later code therefore keep working with the same
                // instances created at construction.
                if (!TextUtils.isEmpty(data)) {
                    lineList.addAll(JSON.parseArray(data));
                }
                if (!TextUtils.isEmpty(selectData)) {
                    selectedLine.putAll(JSON.parseObject(selectData));
                }
                if (!TextUtils.isEmpty(freeLineListData)) {
                    freeLineList.addAll(JSON.parseArray(freeLineListData));
                }
            }
        }
        setupViews();
    }

    private void setupViews() {
        linePresenter = new LinePresenter(this, this);
        // The adapter receives freeLineList and selectedLine at construction. The main list
        // arrives afterwards, through updateData.
        lineAdapter = new LineListAdapter(this, freeLineList, selectedLine);
        binding.lineListView.setAdapter(lineAdapter);
        lineAdapter.updateData(lineList);
        // The share view starts hidden, so its branch in onClick runs only if the view is made
        // visible.
        binding.shareView.setVisibility(View.GONE);
        binding.confirmButton.setOnClickListener(this);
        binding.shareView.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the bottom_silent and bottom_out pair replaces the
        // default closing transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    public void confirmSelection() {
        // The event is posted before finish, so subscribers receive the line while this screen is
        // still closing. The "af_node" tracking event then records the line's name, which is null
        // when selectedLine has no "name" key.
        EventUpdateView eventUpdateView = new EventUpdateView(EventUpdateView.EventUpdateEnum.LINE_DATA_SWITCH, selectedLine);
        EventBus.getDefault().post(eventUpdateView);
        finish();
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_description", selectedLine.getString("name"));
        AppsFlyerLib.getInstance().trackEvent(this, "af_node", eventValue);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so the clicked view is told apart by its id.
        if (view.getId() == binding.confirmButton.getId()) {
            this.confirmSelection();
        } else if (view.getId() == binding.shareView.getId()) {
            Share1Activity.start(this);
        }
    }
}
