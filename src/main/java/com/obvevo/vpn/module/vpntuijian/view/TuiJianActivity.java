/*
 * Shows a three-page ViewPager of VpnTuiJianFragment pages with three indicator dots and one
 * action button whose label and action follow the current page. onCreate sets up the title bar,
 * then initViews builds the pages and asks InvitePresenter for the invite data. The presenter
 * answers through showInviteInfo, which stores the code and link and passes them to the pages.
 * Until that callback has stored a non-empty link, every button action only shows a toast. When it
 * has, page 0 offers to copy the code, page 1 hands sharing to the presenter, and page 2 offers to
 * copy the link.
 */
package com.obvevo.vpn.module.vpntuijian.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.vpn.R;
import com.obvevo.vpn.base.BaseActivity;
import com.obvevo.vpn.controller.view.animator.YoYo;
import com.obvevo.vpn.controller.view.animator.Techniques;
import com.obvevo.vpn.controller.view.dialog.CancelConfirmDialog;
import com.obvevo.vpn.controller.view.dialog.ConfirmDialog;
import com.obvevo.vpn.util.toast.ToastUtils;
import com.obvevo.vpn.mvp.tuijian.adapter.TuiJianPagerAdapter;
import com.obvevo.vpn.mvp.tuijian.view.InviteView;
import com.obvevo.vpn.mvp.tuijian.presenter.InvitePresenter;
import com.obvevo.vpn.module.vpnInvitation.view.InvitationActivity;

import java.util.ArrayList;
import java.util.List;

public class TuiJianActivity extends BaseActivity implements InviteView {

    /**
     * Container that gets the Swing animation 500 ms after setup.
     */
    @BindView(R.id.tuijian_content)
    RelativeLayout tuijian_content;
    @BindView(R.id.view_page)
    ViewPager view_page;  //推荐视图页面
    /**
     * One dot per page; tapping a dot also jumps to that page.
     */
    @BindView(R.id.index_view1)
    View index_view1;
    @BindView(R.id.index_view2)
    View index_view2;
    @BindView(R.id.index_view3)
    View index_view3;
    /**
     * The text is replaced by updateIndicator on each page change, and a click is handled
     * according to the current page, not the text.
     */
    @BindView(R.id.yqm_bt)
    TextView yqm_bt;    //分享链接，复制邀请码文案

    /**
     * Null until showInviteInfo runs; shown on page 0 and copied from that page's dialog.
     */
    private String inviteCode;  //邀请码
    /**
     * Null until showInviteInfo runs; all three button actions check it and stop with a toast
     * while it is empty.
     */
    private String inviteLink;     //邀请链接
    private String userName;

    /**
     * Order matters: index 0 to 2 must match the pages, the dots, and the casts in showInviteInfo.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in initViews with this activity as both the context and the InviteView that receives
     * results.
     */
    InvitePresenter presenter;

    /**
     * Resets all three dots to normal, then selects one and sets the matching button text; a
     * position outside 0 to 2 leaves every dot normal and the text unchanged. For example,
     * position 1 selects index_view2 and sets description_117. It only runs from onPageSelected,
     * so before the first swipe the dots and label show the layout's initial state.
     */
    private void updateIndicator(int position) {
        index_view1.setBackgroundResource(R.drawable.shape_point_tj_normal);
        index_view2.setBackgroundResource(R.drawable.shape_point_tj_normal);
        index_view3.setBackgroundResource(R.drawable.shape_point_tj_normal);
        switch (position) {
            case 0:
                index_view1.setBackgroundResource(R.drawable.shape_point_tj_select);
                yqm_bt.setText(getString(R.string.description_116));
                break;
            case 1:
                index_view2.setBackgroundResource(R.drawable.shape_point_tj_select);
                yqm_bt.setText(getString(R.string.description_117));
                break;
            case 2:
                index_view3.setBackgroundResource(R.drawable.shape_point_tj_select);
                yqm_bt.setText(getString(R.string.description_118));
                break;
        }
    }

    private void initViews() {
        presenter = new InvitePresenter(this, this);

        // Page i gets type i+1, which decides which of the fragment's views it shows and how
        // showContent renders its string.
        fragments.add(VpnTuiJianFragment.newInstance("1"));
        fragments.add(VpnTuiJianFragment.newInstance("2"));
        fragments.add(VpnTuiJianFragment.newInstance("3"));

        view_page.setAdapter(new TuiJianPagerAdapter(getSupportFragmentManager(), fragments));
        view_page.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page's view alive while another page is
        // shown.
        view_page.setOffscreenPageLimit(3);
        // Only onPageSelected does anything; it keeps the dots and button text in step with the
        // page.
        view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //请求邀请信息
        presenter.loadInviteInfo();

        //延迟动画效果
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the Handler's looper after 500 ms, so the swing starts once the screen
                // is already showing.
                YoYo.with(Techniques.Swing).playOn(tuijian_content);
            }
        }, 500);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_jian);

        // Title bar texts come from BaseActivity helpers; the right-hand text opens
        // InvitationActivity.
        setTitleText(getString(R.string.description_128));
        setTitleDec(getString(R.string.description_129));
        setRightText(getString(R.string.description_130));
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TuiJianActivity.this, InvitationActivity.class);
                startActivity(intent);
                // Must follow startActivity so the bottom slide-in applies to that transition.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });

        // Runs after setContentView so the layout's views exist when initViews configures them.
        initViews();
    }

    /**
     * Dots switch pages, the button acts on the current page, and guize_view opens a single-button
     * dialog with left-aligned text.
     */
    @OnClick({R.id.index_view1, R.id.index_view2, R.id.index_view3, R.id.yqm_bt, R.id.guize_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.index_view1:
                view_page.setCurrentItem(0);
                break;
            case R.id.index_view2:
                view_page.setCurrentItem(1);
                break;
            case R.id.index_view3:
                view_page.setCurrentItem(2);
                break;
            case R.id.yqm_bt:
                // Chooses the action from the page actually showing, so a tap during a swipe uses
                // the page the ViewPager reports.
                switch (view_page.getCurrentItem()) {
                    case 0:
                        if (TextUtils.isEmpty(inviteLink)) {
                            ToastUtils.show(getString(R.string.description_128));
                            return;
                        }
                        // The dialog shows a label followed by the code; confirming copies the
                        // code to the clipboard and shows a toast, while cancelling does nothing.
                        CancelConfirmDialog dialog_0 = CancelConfirmDialog.create(TuiJianActivity.this);
                        dialog_0.setManagerInfo(getString(R.string.description_126) + inviteCode);
                        dialog_0.setConfirmCopyText(getString(R.string.description_122));
                        dialog_0.setCancelText(getString(R.string.description_115));
                        dialog_0.setConfirmCopyColor(TuiJianActivity.this.getResources().getColor(R.color.c_FF6465F6));
                        dialog_0.setListener(new CancelConfirmDialog.CancelConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(inviteCode);
                                ToastUtils.show(getString(R.string.description_127));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                        break;
                    case 1:
                        if (TextUtils.isEmpty(inviteLink)) {
                            ToastUtils.show(getString(R.string.description_125));
                            return;
                        }
                        // Sharing itself is done by the presenter; the activity only checks that
                        // the link has arrived.
                        presenter.shareInvite();
                        break;
                    case 2:
                        if (TextUtils.isEmpty(inviteLink)) {
                            ToastUtils.show(getString(R.string.description_124));
                            return;
                        }
                        // Same dialog as page 0, but it shows and copies the link instead of the
                        // code.
                        CancelConfirmDialog dialog_1 = CancelConfirmDialog.create(TuiJianActivity.this);
                        dialog_1.setManagerInfo(getString(R.string.description_123) + inviteLink);
                        dialog_1.setConfirmCopyText(getString(R.string.description_122));
                        dialog_1.setCancelText(getString(R.string.description_115));
                        dialog_1.setConfirmCopyColor(TuiJianActivity.this.getResources().getColor(R.color.c_FF6465F6));
                        dialog_1.setListener(new CancelConfirmDialog.CancelConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(inviteLink);
                                ToastUtils.show(getString(R.string.description_121));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                        break;
                }
                break;
            case R.id.guize_view:
                // Single-button dialog whose text is aligned left.
                ConfirmDialog dialog = ConfirmDialog.create(this);
                dialog.setManagerInfoText(getString(R.string.description_120));
                dialog.setManagerInfoGravity(Gravity.LEFT);
                dialog.setConfirmCopyText(getString(R.string.description_119));
                dialog.setConfirmCopyColor(TuiJianActivity.this.getResources().getColor(R.color.c_FF6465F6));
                dialog.show();
                break;
        }
    }

    /**
     * Callback from the presenter. It stores all three values, then sends the code to page 0 and
     * the link to pages 1 and 2; each page renders the string by its type, as text or as a QR
     * code. The casts depend on the list being filled in initViews before this runs.
     */
    @Override
    public void showInviteInfo(String userName, String inviteLink, String inviteCode) {
        this.inviteCode = inviteCode;
        this.userName = userName;
        this.inviteLink = inviteLink;

        ((VpnTuiJianFragment) fragments.get(0)).showContent(inviteCode);
        ((VpnTuiJianFragment) fragments.get(1)).showContent(inviteLink);
        ((VpnTuiJianFragment) fragments.get(2)).showContent(inviteLink);
    }
}
