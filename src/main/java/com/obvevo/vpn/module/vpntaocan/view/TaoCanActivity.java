/*
 * Lists purchasable plans and opens a payment web page for the one the user picks, while the title
 * description shows the user's current plan from cached preferences. onCreate registers with
 * EventBus, asks TaoCanPresenter for the plans and fills the description. The presenter answers
 * through onPlansLoaded, which inflates one row per plan into the scroll layout. Each row's buy
 * button carries its plan JSON as a tag, so one click handler reads the plan back from the tapped
 * view. A USER_DATA event repaints the description, and onDestroy removes the EventBus
 * registration.
 */
package com.obvevo.vpn.module.vpntaocan.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.eventbus.EventUpdateView;
import com.obvevo.vpn.util.helper.cache.PreferenceStore;
import com.obvevo.vpn.util.helper.CommonUtils;
import com.obvevo.vpn.util.helper.ToastUtils;
import com.obvevo.vpn.mvp.plan.view.TaoCanView;
import com.obvevo.vpn.mvp.plan.presenter.TaoCanPresenter;
import com.obvevo.vpn.module.webview.WebViewActivity;

import de.greenrobot.event.EventBus;

public class TaoCanActivity extends BaseActivity implements TaoCanView {

    private TaoCanPresenter presenter;

    @BindView(R.id.scroll_context_layout)
    LinearLayout mScrollContextLayout;

    /**
     * Accumulates every plan received; rows are drawn from each call's argument, not from this
     * field.
     */
    private JSONArray plans = new JSONArray();


    private void addPlanView(JSONObject plan){
        // With a null parent, the layout_ attributes on the item layout's root are ignored;
        // addView below gives the row the container's default layout params.
        View planItemView = LayoutInflater.from(this).inflate(R.layout.line_taocan_item_view_layout, null);
        TextView contentTextView = planItemView.findViewById(R.id.content_text_view);
        TextView dayView = planItemView.findViewById(R.id.day_view);
        TextView titleNameView = planItemView.findViewById(R.id.title_name);
        TextView buyBtView = planItemView.findViewById(R.id.buy_bt_view);
        TextView titlePriceView = planItemView.findViewById(R.id.title_price);
        contentTextView.setText("・ 每月无限流量，不限带宽\n" +
                "・ 传输链路加密，保护个人隐私\n" +
                "・ VIP专属坐席服务\n" +
                "・ 线路可用率100%\n" +
                "・ 客户服务");
        // The row reads the keys time, name and price; a missing key comes back null and is shown
        // as the text "null".
        dayView.setText(plan.getString("time")+"天");
        titleNameView.setText(plan.getString("name"));
        titlePriceView.setText("¥"+plan.getString("price"));
        // The plan travels on the button as its tag, so the click handler does not need a
        // reference to the plan or the row.
        buyBtView.setTag(plan);
        buyBtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject  planJson = (JSONObject) view.getTag();

                // A plan whose status is "0" only shows a toast; any other status, including a
                // missing one, goes on to payment.
                if (planJson!=null && TextUtils.equals(planJson.getString("status"),"0")){
                    ToastUtils.show("当前套餐还未启用，请耐心等待哦～");
                    return;
                }

                // The cached "days" value is passed as the days parameter, or an empty string if
                // nothing has been stored.
                String  encryptStr = PreferenceStore.getString("days","");
                Intent it = new Intent(TaoCanActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.example/payLoad.html?pcId="+planJson.getString("id")+"&days="+encryptStr+"&price="+planJson.getString("price")+"&name="+planJson.getString("name") );
                it.putExtras(bundle);
                TaoCanActivity.this.startActivity(it);
                // Pairs with the transition in finish so the payment screen uses these animations
                // rather than the default.
                TaoCanActivity.this.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });

        mScrollContextLayout.addView(planItemView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_can);
        setTitleText("套餐到期");
        // Registered here and unregistered in onDestroy, so events are only delivered while the
        // activity exists.
        EventBus.getDefault().register(this);
        initViews();
        showCurrentPlan();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showCurrentPlan () {
        try {
            // Any non-empty value other than "0" counts as VIP: "1" sets the description, while ""
            // or "0" leaves the current description unchanged rather than clearing it.
            String isVip = PreferenceStore.getString("isVip", "");
            String vipName = PreferenceStore.getString("tcName", "");
            String vipExpiredDate = PreferenceStore.getString("expiredDate","");
            if (!TextUtils.isEmpty(isVip) && !TextUtils.equals("0", isVip)) {
                // The expiry date is formatted only when present; an exception from formatting is
                // caught below and leaves the description unset.
                setTitleDec("当前套餐为"+vipName+"，不限流量有效期至"+(TextUtils.isEmpty(vipExpiredDate)?"": CommonUtils.formatDate(vipExpiredDate)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPlansLoaded(JSONArray plans) {
        this.plans.addAll(plans);
        // Iterates the argument rather than the field, so each call only adds rows for the plans
        // it delivers.
        for (int i=0; i<plans.size();i++){
                addPlanView(plans.getJSONObject(i));
        }
    }

    private void initViews(){
        presenter = new TaoCanPresenter(this, this);
        presenter.loadPlans();
    }

    /**
     * EventBus delivers this handler on the main thread, as its onEventMainThread name requests;
     * event types other than USER_DATA are ignored.
     */
    public void onEventMainThread(EventUpdateView eventUpdateView) {
        switch (eventUpdateView.getType()) {
            case USER_DATA:
                showCurrentPlan();
                break;
        }
    }

}
