/*
 * Lets the user pick a line from a list sorted by ping and broadcasts the pick over EventBus on
 * confirm. onCreate parses the line list and the current selection from the intent extras, sorts
 * the list in place and shows it through SortedLineAdapter. Item clicks replace selectedLine and
 * redraw the list. While alive, the activity is registered on EventBus and swaps in a new list
 * whenever a SORT_LINE_DATA_SUCCESS event carries one, so the register call in onCreate and the
 * unregister call in onDestroy must stay paired.
 */
package com.obvevo.vpn.module.vpnline.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.databinding.LineActivityBinding;
import com.obvevo.vpn.mvp.line.adapter.SortedLineAdapter;
import com.obvevo.vpn.mvp.line.presenter.LinePresenter;
import com.obvevo.vpn.mvp.line.view.LineView;
import com.obvevo.vpn.util.common.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LineActivity extends BaseActivity implements LineView, View.OnClickListener {
    LineActivityBinding binding;

    /**
     * Either string may be null or empty; onCreate then starts with an empty list or an empty
     * selection.
     */
    public static void start(Activity mActivity, String data, String selectData) {
        Intent intent = new Intent(mActivity, LineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lineData", data);
        bundle.putString("selectData", selectData);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    private LinePresenter linePresenter;
    private SortedLineAdapter lineAdapter;
    private JSONArray lineList = new JSONArray();
    private JSONObject selectedLine = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_line, null, false);
        setContentAddView(binding.getRoot());
        setTitle(R.string.description_232);
        // Registration lasts until onDestroy. onEventMainThread below is the only handler this
        // class declares.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String data = bundle.getString("lineData");
                String selectData = bundle.getString("selectData");
                if (!TextUtils.isEmpty(data)) {
                    lineList.addAll(JSON.parseArray(data));
                }
                if (!TextUtils.isEmpty(selectData)) {
                    selectedLine.putAll(JSON.parseObject(selectData));
                }
            }
        }
        initViews();
    }

    private void initViews() {
        linePresenter = new LinePresenter(this, this);
        lineAdapter = new SortedLineAdapter(this);
        binding.lineListView.setAdapter(lineAdapter);
        View view = new View(this);
        int[] point = CommonUtils.getScreenSize(this);
        // Adds a blank, unselectable footer 50dp tall, as wide as the screen, below the last line.
        view.setLayoutParams(new AbsListView.LayoutParams(point[0], CommonUtils.dp2px(LineActivity.this, 50.0F)));
        binding.lineListView.addFooterView(view, null, false);
        // Sorting happens before the first updateData, so the first draw is already ordered.
        // Arrays that arrive through SORT_LINE_DATA_SUCCESS are shown as received, without this
        // sort.
        sortByPing();
        lineAdapter.updateData(lineList, selectedLine);
        binding.lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto lineList because the list has no header views and
                // its footer takes no clicks. After this, selectedLine refers to an element of
                // lineList itself.
                selectedLine = lineList.getJSONObject(position);
                lineAdapter.updateData(lineList, selectedLine);
            }
        });
        binding.confirmButton.setOnClickListener(this);
    }

    // Sorts the lines by ascending ping
    private void sortByPing() {
        // An exchange sort. The increment at the top of the outer loop makes slot i-1 the one
        // being filled, and j scans every line after it, swapping whenever a later line has a
        // smaller ping. For pings [30, 10, 20]: with i=1, 30>10 swaps to [10, 30, 20] and 10>20
        // does not swap; with i=2, 30>20 gives [10, 20, 30]. An empty list skips the loop, and
        // equal pings are never swapped.
        for (int i = 0; i < lineList.size(); ) {
            i++;
            for (int j = i; j < lineList.size(); j++) {
                // first is re-read for every j because a swap may have just put a different line
                // in slot i-1.
                JSONObject first = lineList.getJSONObject(i - 1);
                // getIntValue yields 0 for a missing ping, so such a line sorts ahead of every
                // line with a positive ping.
                int fp = first.getIntValue("ping");
                int sp = lineList.getJSONObject(j).getIntValue("ping");
                if (fp > sp) {
                    lineList.set(i - 1, lineList.getJSONObject(j));
                    lineList.set(j, first);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.confirmButton.getId()) {
            // The posted selection is either the one passed in or the lineList element clicked
            // last. The "af_node" tracking event then records its name, which is null if the line
            // has none.
            EventUpdateView eventUpdateView = new EventUpdateView(EventUpdateView.EventUpdateEnum.LINE_DATA_SWITCH, selectedLine);
            EventBus.getDefault().post(eventUpdateView);
            finish();
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_description", selectedLine.getString("name"));
            AppsFlyerLib.getInstance().trackEvent(this, "af_node", eventValue);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The new lines replace the content of lineList, not the reference, so the click handler keeps
     * indexing the same array the adapter shows. selectedLine is left unchanged and may no longer
     * be one of the new elements.
     */
    public void onEventMainThread(EventUpdateView event) {
        switch (event.getType()) {
            case SORT_LINE_DATA_SUCCESS:
                JSONArray array = event.getJsonArray();
                if (array != null) {
                    lineList.clear();
                    lineList.addAll(array);
                    lineAdapter.updateData(lineList, selectedLine);
                }
                break;
            default:
                break;
        }
    }
}
