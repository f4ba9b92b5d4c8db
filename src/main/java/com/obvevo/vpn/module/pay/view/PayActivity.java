/*
 * Runs a subscription purchase screen. On create it builds a BillingManager with this activity as
 * its PayView, shows a loading dialog and asks for the SKU list; showSkus fills the list and
 * dismisses the dialog. The submit button requests an order for the selected SKU, createOrder
 * receives the order id and starts the purchase, and onActivityResult passes the billing result to
 * the helper. For request code 1001 it shows a toast for the response code, and on code 0 it
 * verifies the purchase and sends an AppsFlyer purchase event. The skus array and the adapter's
 * selected position are shared state, read at every step.
 */
package com.obvevo.vpn.module.pay.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.common.util.CommonUtils;
import com.obvevo.vpn.common.util.Logger;
import com.obvevo.vpn.common.util.ToastUtils;
import com.obvevo.vpn.controller.view.AdaptiveListView;
import com.obvevo.vpn.controller.view.dialog.LoadingDialog;
import com.obvevo.vpn.feature.analytics.Analytics;
import com.obvevo.vpn.feature.pay.adapter.PayAdapter;
import com.obvevo.vpn.feature.pay.presenter.BillingManager;
import com.obvevo.vpn.feature.pay.view.PayView;
import com.obvevo.vpn.order.OrderParams;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity implements View.OnClickListener, PayView {

    @BindView(R.id.listView)
    AdaptiveListView listView;

    @BindView(R.id.pay_sumbit)
    TextView mPaySumit;

    private PayAdapter adapter;
    /**
     * Every SKU passed to showSkus, in display order, so the adapter's selected position indexes
     * straight into it when ordering, purchasing and reporting revenue.
     */
    private JSONArray skus = new JSONArray();
    /**
     * Created in initViews. Later callbacks use it without a null check, so initViews must run
     * first in onCreate.
     */
    private BillingManager presenter;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, PayActivity.class));
    }

    /**
     * Maps a billing response code from -2 to 8 to a toast message. Any other code shows nothing.
     * Code 7 uses the same message that createOrder shows for an already purchased SKU.
     */
    private void showBillingMessage(int code) {
        switch (code) {
            case -2:
                ToastUtils.show(R.string.description_197);
                break;
            case -1:
                ToastUtils.show(R.string.description_193);
                break;
            case 0:
                ToastUtils.show(R.string.description_189);
                break;
            case 1:
                ToastUtils.show(R.string.description_190);
                break;
            case 2:
                ToastUtils.show(R.string.description_192);
                break;
            case 3:
                ToastUtils.show(R.string.description_191);
                break;
            case 4:
                ToastUtils.show(R.string.description_194);
                break;
            case 5:
                ToastUtils.show(R.string.description_199);
                break;
            case 6:
                ToastUtils.show(R.string.description_198);
                break;
            case 7:
                ToastUtils.show(R.string.description_196);
                break;
            case 8:
                ToastUtils.show(R.string.description_195);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitle(R.string.description_177);
        initViews();
        initView();
    }

    /**
     * The loading dialog opened here stays up until showSkus dismisses it when the SKU list
     * arrives.
     */
    private void initViews() {
        presenter = new BillingManager(PayActivity.this, this);
        LoadingDialog.show(PayActivity.this);
        presenter.loadSkus();
    }

    private void initView() {
        adapter = new PayAdapter(this);
        listView.setAdapter(adapter);
        mPaySumit.setOnClickListener(this);

        // Tapping a row only moves the adapter's selection. Nothing is bought until the submit
        // button is pressed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.select(position);
            }
        });
    }

    /**
     * PayView callback that receives an order id. It reads the currently selected SKU, so the
     * selection must not change between submit and this call.
     */
    @Override
    public void createOrder(String orderId) {
        JSONObject skuJSON = skus.getJSONObject(adapter.getSelectedPosition());
        boolean isPuchased = skuJSON.getBooleanValue("isPurchased");
        // A SKU flagged isPurchased is not bought again. A missing flag reads as false, so the
        // purchase goes ahead.
        if (!isPuchased) {
            // Starts from OrderParams.newParams() and adds the order id, which the presenter sends
            // with the purchase of the selected skuId.
            JSONObject params = OrderParams.newParams();
            params.put("orderId", orderId);
            presenter.purchase(params, skus.getJSONObject(adapter.getSelectedPosition()).getString("skuId"));
        } else {
            ToastUtils.show(R.string.description_196);
        }
    }

    @Override
    public void showSkus(JSONArray skusJSON) {
        LoadingDialog.dismiss();
        // Appends rather than replaces, so the adapter shows everything received so far.
        this.skus.addAll(skusJSON);
        for (int i = 0; i < skusJSON.size(); i++) {
            JSONObject skuJSON = this.skus.getJSONObject(i);
            String title = skuJSON.getString("title");
            // Keeps only the text before the first '('. For example, "Monthly (VPN App)" becomes
            // "Monthly ".
            skuJSON.put("title", title.substring(0, title.indexOf("(")));
        }
        adapter.setData(this.skus);
    }

    @Override
    public void goHome() {
        Analytics.trackHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no billing helper the method returns here, so the 1001 handling below is skipped as
        // well.
        if (presenter.getHelper() == null) return;
        try {
            // True means the helper consumed this result, and that is only logged. Exceptions are
            // printed and execution continues to the request-code check.
            boolean res = presenter.getHelper().handleActivityResult(requestCode, resultCode, data);
            if (!res) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Logger.log(presenter.tag, "onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code whose result extras carry the response code, purchase JSON and signature
        // read below.
        final int BILLING_RESULT_CODE = 1001;
        if (requestCode == BILLING_RESULT_CODE) {
            try {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                Logger.log(presenter.tag, "responseCode：： " + responseCode);
                Logger.log(presenter.tag, "purchaseData：： " + purchaseData);
                Logger.log(presenter.tag, "dataSignature：： " + dataSignature);

                // The toast is shown for every response code before the success check.
                showBillingMessage(responseCode);
                // Only code 0 parses the purchase data, verifies it and reports revenue.
                if (responseCode == 0) {
                    JSONObject jsonObject = JSON.parseObject(purchaseData);
                    String productId = jsonObject.getString("productId");
                    String orderId = jsonObject.getString("orderId");
                    String purchaseTime = jsonObject.getString("purchaseTime");
                    String purchaseState = jsonObject.getString("purchaseState");
                    String purchaseToken = jsonObject.getString("purchaseToken");
                    String developerPayload = jsonObject.getString("developerPayload");
                    String packageName = jsonObject.getString("packageName");
                    boolean autoRenewing = jsonObject.getBooleanValue("autoRenewing");
                    JSONObject payload = JSON.parseObject(developerPayload);
                    // Price and currency come from the currently selected SKU, not from the
                    // purchase data, so they assume the selection is unchanged since submit.
                    JSONObject skuJSON = skus.getJSONObject(adapter.getSelectedPosition());
                    String price = skuJSON.getString("price");
                    String priceCurrency = skuJSON.getString("priceCurrency");
                    String af_revenue = CommonUtils.parsePrice(price);
                    // Passes the raw purchase JSON and its signature to the presenter for
                    // verification.
                    presenter.verifyPurchase(purchaseData, dataSignature);
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("af_revenue", af_revenue);
                    eventValue.put("af_content_id", productId);
                    eventValue.put("af_currency", priceCurrency);
                    eventValue.put("af_content_type", "Shirt");
                    // Sends af_purchase with revenue from CommonUtils.parsePrice, the purchased
                    // productId and the SKU's currency.
                    AppsFlyerLib.getInstance().trackEvent(this, "af_purchase", eventValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_sumbit:
                // Needs a loaded SKU list and a ready billing presenter. Otherwise a toast is
                // shown and no order is requested.
                if (skus.size() > 0 && presenter.isReady()) {
                    JSONObject jsonObject = skus.getJSONObject(adapter.getSelectedPosition());
                    String price = jsonObject.getString("price");
                    String priceCurrency = jsonObject.getString("priceCurrency");
                    String af_revenue = CommonUtils.parsePrice(price);
                    String skuId = jsonObject.getString("skuId");
                    // Plan type sent with the order request
                    String skuType = "1";
                    switch (skuId) {
                        case "cheese.vpn.services":
                            skuType = "1";
                            break;
                        case "cheese.quarter.services":
                            skuType = "2";
                            break;
                        case "cheese.year.service":
                            skuType = "4";
                            break;
                    }
                    // Starts the order request. The order id later comes back through createOrder.
                    presenter.requestOrder(skuType, af_revenue, priceCurrency);
                } else {
                    ToastUtils.show(R.string.description_188);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is disposed only when the presenter reports ready. Otherwise it is left as
        // is.
        if (presenter.getHelper() != null && presenter.isReady()) {
            presenter.getHelper().dispose();
        }
    }
}
