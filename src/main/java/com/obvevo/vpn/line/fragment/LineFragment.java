/*
 * Lists the lines of one line package and decides what tapping a line does, based on the user's
 * points, validity time and level. It may connect right away, ask the server first, or open a
 * dialog to earn points, share, try or upgrade. lazyInit reads the package from the arguments,
 * marks the currently selected line and routes item clicks to showPointsDialog. A successful
 * choice ends in setResultData, which posts a LineDefaultEvent, returns the package and line to
 * the host activity and finishes it. The fragment also listens for LineDefaultEvent to move its
 * selection marker, registering in initView and unregistering in onDestroyView.
 */
package com.obvevo.vpn.line.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.FragmentLineBinding;
import com.obvevo.vpn.dialog.InsufficientPointsDialog;
import com.obvevo.vpn.dialog.InsufficientPointsDialog2;
import com.obvevo.vpn.dialog.Low2HightLevelPointsDialog;
import com.obvevo.vpn.event.LineDefaultEvent;
import com.obvevo.vpn.event.UserInfoEvent;
import com.obvevo.vpn.line.EarnPointsActivity;
import com.obvevo.vpn.line.InviteActivity;
import com.obvevo.vpn.line.adapter.LineAdapter;
import com.obvevo.vpn.line.bean.LineBean;
import com.obvevo.vpn.line.bean.LinePackageBean;
import com.obvevo.vpn.line.vm.LineVm;
import com.obvevo.vpn.manager.ClickEventStatisticsManager;
import com.obvevo.vpn.manager.PointsManager;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.UserEntity;
import com.obvevo.vpn.user.vm.UserVm;
import com.yx.librarybase.activity.network.IBaseConstant;
import com.yx.librarybase.fragment.LazyFragment;
import com.yx.librarybase.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineFragment extends LazyFragment {

    public static final String KEY_LINE = "line";
    public static final String KEY_LINE_PACKAGE = "linePackage";
    /**
     * Argument key shared by newFragment and lazyInit; KEY_LINE and KEY_LINE_PACKAGE are instead
     * the result-intent extras set in setResultData.
     */
    private static final String  KEY_PACK_LINE="packLine";

    private FragmentLineBinding dataBinding;
    private LinePackageBean linePackageBean;
    private LineAdapter lineAdapter;

    /**
     * Stores the package in the arguments so it survives fragment recreation; lazyInit reads it
     * back under the same key.
     */
    public static LineFragment newFragment(LinePackageBean linePackageBean) {
        LineFragment linePointFragment = new LineFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PACK_LINE, linePackageBean);
        linePointFragment.setArguments(bundle);
        return linePointFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        dataBinding = FragmentLineBinding.bind(view);
        // Guarded because initView runs again whenever the view is recreated, and EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void lazyInit() {
        // The adapter is created even without arguments, so the click listener and setAdapter
        // below always have one; the list then stays empty.
        lineAdapter = new LineAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            linePackageBean = bundle.getParcelable(KEY_PACK_LINE);
            if (linePackageBean != null) {
                int level = linePackageBean.getLevel();
                // Levels 1 and 2 get their own headline, and any other level, such as 0, 3 or
                // higher, falls back to the worldwide-stablest text.
                if (level == 1){
                    dataBinding.tvWorldwideStablest.setText(getContext().getResources().getString(R.string.txt_basic));
                }else if (level == 2){
                    dataBinding.tvWorldwideStablest.setText(getContext().getResources().getString(R.string.txt_more_stable));
                }else {
                    dataBinding.tvWorldwideStablest.setText(getContext().getResources().getString(R.string.txt_worldwide_stablest));
                }
                dataBinding.tvPointsDay.setText(linePackageBean.getDescription());
                List<LineBean> lineList = linePackageBean.getLines();
                LineBean selLineBean = UserManager.getInstance().getSelLine();
                // Marks the line whose id equals the globally selected line so the adapter shows
                // it as chosen; TextUtils.equals also treats two null ids as equal.
                if (lineList != null && selLineBean != null) {
                    for (LineBean lineBean : lineList) {
                        if (TextUtils.equals(lineBean.getId(), selLineBean.getId())) {
                            lineBean.setSel(true);
                        }
                    }
                }
                lineAdapter.addData(lineList);
            }
        }
        lineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap only acts when a package was loaded; the analytics event is sent for
                // levels 1 to 3 and skipped for any other level.
                LineBean selLineBean = (LineBean) adapter.getItem(position);
                if (linePackageBean != null) {
                    showPointsDialog(linePackageBean, selLineBean);
                    if (linePackageBean.getLevel() == 1){
                        userActionRecord("线路选择_线路列表1_节点选择");
                    }else if (linePackageBean.getLevel() == 2){
                        userActionRecord("线路选择_线路列表2_节点选择");
                    }else if (linePackageBean.getLevel() == 3){
                        userActionRecord("线路选择_线路列表3_节点选择");
                    }
                }
            }
        });
        dataBinding.rcyView.setAdapter(lineAdapter);
    }


    /**
     * 判断完personal 其他线路
     */
    private boolean otherLineExchange() {
        // Returns true when at least one package from PointsManager costs no more than the user's
        // balance. For example, 50 points against prices 100 and 40 gives true. The balance and
        // every price go through Long.valueOf, so a non-numeric value throws
        // NumberFormatException.
        long personalPoints = Long.valueOf(UserManager.getInstance().getUserInfo().pointNumber);
        List<LinePackageBean>linePackageBeanList= PointsManager.getInstance().getLines();
        if (linePackageBeanList == null || linePackageBeanList.isEmpty()){
            return false;
        }
        for (LinePackageBean linePackageBean:linePackageBeanList){
            if (Long.valueOf(linePackageBean.getPointPrice())<=personalPoints){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the price of the first package with the given level, or 0 when the list is missing
     * or no level matches. showPointsDialog treats it as the value of the user's current level
     * when working out an upgrade difference.
     */
    private long getSelPkPoints(int level){
        List<LinePackageBean>linePackageBeanList= PointsManager.getInstance().getLines();
        if (linePackageBeanList == null || linePackageBeanList.isEmpty()){
            return 0;
        }
        for (LinePackageBean linePackageBean:linePackageBeanList){
            if (linePackageBean.getLevel() == level){
                return Long.valueOf(linePackageBean.getPointPrice());
            }
        }
        return 0;
    }

    //普通线路，打开积分框
    private void showPointsDialog(LinePackageBean linePackageBean, LineBean lineBean) {
        // Splits on effectiveTime. At 0 (no active period) points are compared with the package
        // price. Otherwise the user's level decides between a direct connect, an upgrade offer and
        // an insufficient-points dialog.
        UserEntity userEntity= UserManager.getInstance().getUserInfo();
        long personalPoints = Long.valueOf(userEntity.pointNumber);
        long validTime = userEntity.effectiveTime;
        int personalLevel=UserManager.getInstance().getUserInfo().level;
        long pkPoints =Long.valueOf(linePackageBean.getPointPrice());
        int lineLevel=linePackageBean.getLevel();
        if (validTime == 0){//无有效时间
            // With compare at 0 or 1 the line connects through the server check, e.g. 100 points
            // for a 100-point package connects; only a shortfall falls through to the dialog.
            int compare =  -1;//标志  -1积分不足， 0积分足够， 1积分大于
            if (personalPoints < pkPoints){
                compare = -1;
            } else if (personalPoints == pkPoints){
                compare = 0;
            } else {
                compare = 1;
            }
            if (compare >= 0) {
                lineBean.setSel(true);
                onLineisCanConnect(linePackageBean,lineBean);
                return;
            }
            //积分、试用分享dialog
            InsufficientPointsDialog2.OnInsufficientPointsListener onInsufficientPointsListener =new InsufficientPointsDialog2.OnInsufficientPointsListener() {
                @Override
                public void onGetFreePoints(Dialog dialog) {
                    EarnPointsActivity.luanchActivity(requireActivity(),1000);
                    userActionRecord("线路选择_连接规则弹框_无有效时间_获取积分");
                }

                @Override
                public void onShare(Dialog dialog) {
                    InviteActivity.luanchActivity(requireActivity());
                    userActionRecord("线路选择_连接规则弹框_无有效时间_分享");
                }

                @Override
                public void onTryConnected(Dialog dialog) {
                    String lineId=linePackageBean.getId();
                    String name=linePackageBean.getName();
                    // Uses up one remaining trial for this package, counted per package id and
                    // name, then connects through the same server check as a paid choice.
                    int mTryConnectedCount = PointsManager.getInstance().getSurplusTryCount(lineId,name) - 1;
                    PointsManager.getInstance().setTryConnectCount(lineId,name,mTryConnectedCount);
                    lineBean.setSel(true);
                    onLineisCanConnect(linePackageBean, lineBean);
                    userActionRecord("线路选择_连接规则弹框_无有效时间_试用时间");
                }
                @Override
                public void onChangeRoute(Dialog dialog) {
                    // Only reached after the affordable case has returned, so points are below the
                    // price here and the level hint is shown.
                    if (personalPoints < pkPoints){
                        ToastUtil.showToast(getResources().getString(R.string.txt_line_conn_tips,""+lineLevel));
                    }
                    userActionRecord("线路选择_连接规则弹框_无有效时间_切换线路");
                }
                @Override
                public void onClose(Dialog dialog) {
                    userActionRecord("线路选择_连接规则弹框_无有效时间_关闭");
                }
            };
            InsufficientPointsDialog2 insufficientPointsDialog = new InsufficientPointsDialog2(requireActivity(), onInsufficientPointsListener);
            insufficientPointsDialog.show();
            // With zero points the dialog shows the full price and offers sharing, not a trial.
            // Otherwise it shows the shortfall and offers a trial only while trials remain: price
            // 100 with 30 points shows 70.
            if (personalPoints == 0){
                insufficientPointsDialog.setPoints(linePackageBean.getPointPrice());
                insufficientPointsDialog.setShowShare(true);
                insufficientPointsDialog.setShowTryConnect(false);
            }else {
                int mTryConnectedCount = PointsManager.getInstance().getSurplusTryCount(linePackageBean.getId(),linePackageBean.getName());
                insufficientPointsDialog.setShowShare(false);
                insufficientPointsDialog.setShowTryConnect(mTryConnectedCount > 0);
                insufficientPointsDialog.setTryMin(linePackageBean.getMaxUseTime());
                insufficientPointsDialog.setPoints(""+(pkPoints - personalPoints));
                // The other-route option appears only when some package is affordable at the
                // current balance.
                boolean isCheckChange = otherLineExchange();
                if (compare < 0){
                  if (isCheckChange) {
                      insufficientPointsDialog.setShowAnotherRoute(true);
                  } else {
                      insufficientPointsDialog.setShowAnotherRoute(false);
                  }
                }
            }
        } else {//连接有效期内 ,
            // Within the validity period, a line at or below the user's level is selected and
            // returned at once, with no server call or dialog.
            if (personalLevel >= lineLevel){//高级别可以连接低地机
                lineBean.setSel(true);
                setResultData(linePackageBean,lineBean);
                return;
            }
            //低等级到高等级，差价这里不还行升级
            long selPoint=getSelPkPoints(personalLevel);
            // The upgrade costs the new price minus the price of the user's current level, e.g.
            // 300 - 100 = 200. If no package has the user's level, selPoint is 0 and the full
            // price applies.
            long calsPoints=pkPoints-selPoint;
            if (personalLevel < lineLevel){//连接有效期，是低等级切换高等级
                //补差价dialog
                if (personalPoints >= calsPoints) {//办差价积分足够，连接高等级
                    // Enough points for the difference: the upgrade dialog goes through the server
                    // check only when the user confirms the change.
                    Low2HightLevelPointsDialog.OnChangeLineListener onChangeLine = new Low2HightLevelPointsDialog.OnChangeLineListener() {
                        @Override
                        public void onClose() {

                            userActionRecord("线路选择_连接规则弹框_有时间_低等级升高等级_关闭");
                        }

                        @Override
                        public void onLineChange() {
                            lineBean.setSel(true);
                            onLineisCanConnect(linePackageBean, lineBean);
                            userActionRecord("线路选择_连接规则弹框_有时间_低等级升高等级");
                        }
                    };
                    Low2HightLevelPointsDialog insufficientPointsDialog = new Low2HightLevelPointsDialog(requireActivity(), onChangeLine);
                    insufficientPointsDialog.show();
                    // Shows both levels with their prices, then the difference to pay and the full
                    // price for comparison.
                    insufficientPointsDialog.setLevel1Text("Level"+personalLevel,""+selPoint);
                    insufficientPointsDialog.setLevel2Text("Level"+lineLevel,""+pkPoints);
                    insufficientPointsDialog.setPoints(""+(pkPoints - selPoint));
                    insufficientPointsDialog.setOriginalPoints(""+pkPoints);

                }else {//办差价积分不足，获取积分或邀请好友
                    // Not enough for the difference: same dialog type as the no-validity case, but
                    // here the trial callback connects without consuming a stored trial count.
                    InsufficientPointsDialog2.OnInsufficientPointsListener onInsufficientPointsListener = new InsufficientPointsDialog2.OnInsufficientPointsListener() {
                        @Override
                        public void onGetFreePoints(Dialog dialog) {
                            EarnPointsActivity.luanchActivity(requireActivity(), 1000);
                            userActionRecord("线路选择_连接规则弹框_有时间_获取积分");
                        }

                        @Override
                        public void onShare(Dialog dialog) {
                            InviteActivity.luanchActivity(requireActivity());
                            userActionRecord("线路选择_连接规则弹框_有时间_分享");
                        }

                        @Override
                        public void onTryConnected(Dialog dialog) {
                            lineBean.setSel(true);
                            onLineisCanConnect(linePackageBean, lineBean);
                            userActionRecord("线路选择_连接规则弹框_有时间_试用时间");
                        }
                        @Override
                        public void onChangeRoute(Dialog dialog) {
                            // The hint appears when the current level's value plus the balance
                            // still falls short of the new price, matching the upgrade rule above.
                            if (selPoint+personalPoints < pkPoints){
                                ToastUtil.showToast(getResources().getString(R.string.txt_line_conn_tips,""+lineLevel));
                            }
                            userActionRecord("线路选择_连接规则弹框_有时间_切换线路");
                        }
                        @Override
                        public void onClose(Dialog dialog) {
                            userActionRecord("线路选择_连接规则弹框_有时间_关闭");
                        }
                    };
                    InsufficientPointsDialog2 insufficientPointsDialog = new InsufficientPointsDialog2(requireActivity(), onInsufficientPointsListener);
                    insufficientPointsDialog.show();
                    if (personalLevel < lineLevel) {
                        // Shows what is still missing, e.g. difference 200 with 50 points shows
                        // 150. This branch already has personalPoints below calsPoints, so sharing
                        // is shown and the trial hidden.
                        insufficientPointsDialog.setPoints("" + (calsPoints - personalPoints));
                        if (personalPoints == 0 || personalPoints < calsPoints) {
                            insufficientPointsDialog.setShowShare(true);
                            insufficientPointsDialog.setShowTryConnect(false);
                        }
                    }
                }
            }
        }

    }

    /**
     * 判断线路是否可用连接
     * @param linePackageBean 线路包
     * @param lineBean 线路
     */
    private void onLineisCanConnect(LinePackageBean linePackageBean, LineBean lineBean) {
        String userId=UserManager.getInstance().getUserId();
        // The view model is kept under the key "LineVm" in this fragment's store, so repeated taps
        // reuse one instance. Each call observes the LiveData returned for its own request, with
        // the fragment as owner.
        LineVm lineVm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("LineVm",LineVm.class);
        lineVm.getLineisCanConnect(userId,lineBean.getPointLinePackageId()).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                // The insufficient-points marker opens the points dialog; any other String is an
                // error message and only toasts. Any other non-null result is taken as a
                // UserEntity, which is saved and broadcast before finishing. A null result does
                // nothing.
                if (IBaseConstant.NET_INSUFFICIENT_POINTS.equals(result)){
                    new InsufficientPointsDialog(requireActivity(), new InsufficientPointsDialog.OnInsufficientPointsListener() {
                        @Override
                        public void onGetFreePoints(Dialog dialog) {
                            EarnPointsActivity.luanchActivity(requireActivity(), 1000);
                        }

                        @Override
                        public void onTakeAnotherRoute(Dialog dialog) {
                        }
                    }).show();
                }else if (result instanceof String){
                    String error=(String)result;
                    ToastUtil.showToast(error);
                }else {
                    if (result != null) {

                            UserEntity user = (UserEntity) result;
                            //更新个人信息；
                            UserManager.getInstance().saveUserInfo(user);
                            EventBus.getDefault().post(new UserInfoEvent());

                        // Reached only for a non-null, non-String result, after the returned user
                        // data has been saved and broadcast.
                        setResultData(linePackageBean,lineBean);
                    }
                }
            }
        });
    }


    private void setResultData(LinePackageBean linePackageBean,LineBean lineBean){
        //更新选中的线路
        EventBus.getDefault().post(new LineDefaultEvent(lineBean));
        // The event is posted before finishing so subscribers, including this fragment's
        // onLineChangeEvent, update first. The host then receives the package and line as
        // RESULT_OK extras under KEY_LINE_PACKAGE and KEY_LINE.
        Activity activity=requireActivity();
        ClickEventStatisticsManager.line_connect_name(activity,lineBean.getName());
        Intent intent = new Intent();
        intent.putExtra(KEY_LINE_PACKAGE, linePackageBean);
        intent.putExtra(KEY_LINE, lineBean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void onSelLine(LineBean selLine) {
        // Clears every line's flag, then sets it on lines whose id matches selLine; a null selLine
        // leaves all cleared. linePackageBean is only set in lazyInit after the adapter is
        // created, so the adapter exists here.
        if (linePackageBean != null) {
            List<LineBean> lineList = linePackageBean.getLines();
            if (lineList != null) {
                for (LineBean lineBean : lineList) {
                    lineBean.setSel(false);
                    if (selLine != null && TextUtils.equals(lineBean.getId(), selLine.getId())) {
                        lineBean.setSel(true);
                    }
                }
            }
            lineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread because the handler changes line state and refreshes the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineChangeEvent(LineDefaultEvent event) {
        onSelLine(event.selLineBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view so no events reach a fragment without views; initView
        // registers again when the view comes back.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 用户行为上报
     */
    private void userActionRecord(String eventName) {
        // Sends an event name to the user view model kept under the key "UserVm". The empty
        // observer only keeps the returned LiveData observed, bound to the activity's lifecycle
        // rather than the fragment's.
        UserVm vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get("UserVm", UserVm.class);
        LiveData liveData = vm.userActionRecord(eventName);
        liveData.observe(requireActivity(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {}
        });
    }

}
