/*
 * Shows a seven-day check-in strip and a claim button. The binding is created in onCreate, so
 * addData and setBtnGetCheckIn need the dialog to be created first, for example by show(). On
 * claim, getPointNumber picks the entry after the last checked-in day and passes its points and
 * multiple to the listener.
 */
package com.obvevo.vpn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvevo.vpn.R;
import com.obvevo.vpn.databinding.DialogCheckInBinding;
import com.obvevo.vpn.line.bean.CheckInConfigBean;
import com.yx.librarybase.utils.ScreenUtil;

import java.util.List;

public class CheckInDialog extends Dialog {

    private DialogCheckInBinding dataBinding;
    private OnClickListener mOnClickListener;
    private List<CheckInConfigBean> mDataList;

    public interface OnClickListener {
        void onGetClick(int pointNumber, int multiple);
    }

    public CheckInDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.dialog);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DialogCheckInBinding.inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());

        dataBinding.btnGetIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the lookup, so the dialog closes even when there is no listener
                // or no day left to claim.
                dismiss();
                if (null != mOnClickListener) {
                    CheckInConfigBean bean = getPointNumber();
                    if (null == bean) {
                        return;
                    }
                    int number = (int) bean.getPointNumber();
                    int multiple = bean.getMultiple();
                    mOnClickListener.onGetClick(number, multiple);
                }
            }
        });

        // setCancelable(false) comes last, so neither the back key nor an outside touch cancels;
        // Dialog honours outside touches only while it is cancelable.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    public void setBtnGetCheckIn(boolean isCheckIn) {
        if (isCheckIn) {
            dataBinding.btnGetIt.setText(getContext().getResources().getString(R.string.btn_ok));
            // Replaces the claim listener set in onCreate, so a later tap only closes the dialog
            // and never calls onGetClick.
            dataBinding.btnGetIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void addData(List<CheckInConfigBean> dataList) {
        mDataList = dataList;
        // A list shorter than seven is stored but leaves the rows untouched. Entries past the
        // seventh are kept for getPointNumber but never drawn.
        if (dataList.size() < 7) {
            return;
        }
        setPointView(dataBinding.listItem1.getRoot(), dataList.get(0));
        setPointView(dataBinding.listItem2.getRoot(), dataList.get(1));
        setPointView(dataBinding.listItem3.getRoot(), dataList.get(2));
        setPointView(dataBinding.listItem4.getRoot(), dataList.get(3));
        setPointView(dataBinding.listItem5.getRoot(), dataList.get(4));
        setPointView(dataBinding.listItem6.getRoot(), dataList.get(5));
        setPointView(dataBinding.listItem7.getRoot(), dataList.get(6));
    }

    /**
     * The selected state of the day label, points label and frame follows isCheckIn. The seventh
     * day, while unchecked, is 122 dp wide with a gift icon at the end of the text. Every other
     * case is 56 dp wide with an icon below the text.
     */
    private void setPointView(View view, CheckInConfigBean item) {
        TextView tvDay = view.findViewById(R.id.tvDay);
        TextView tvJiFen = view.findViewById(R.id.tvJiFen);
        FrameLayout layoutParent = view.findViewById(R.id.jfParentView);
        boolean isCheckIn = item.isCheckIn();

        tvDay.setSelected(isCheckIn);
        tvDay.setText("Day " + item.getDayNum());
        tvJiFen.setText(item.getDescription() + "");
        tvJiFen.setSelected(isCheckIn);
        layoutParent.setSelected(isCheckIn);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParent.getLayoutParams();
        if (item.getDayNum() == 7) {
            if (isCheckIn) {
                params.width = ScreenUtil.dip2px(getContext(), 56f);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_point_check_finish);
                tvJiFen.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            } else {
                params.width = ScreenUtil.dip2px(getContext(), 122f);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_point_cheeck_gift);
                tvJiFen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        } else {
            params.width = ScreenUtil.dip2px(getContext(), 56f);
            if (isCheckIn) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_point_check_finish);
                tvJiFen.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_home_point);
                tvJiFen.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            }
        }
        layoutParent.setLayoutParams(params);
    }

    /**
     * Returns the entry right after the last checked-in one. With days 1–3 checked, position ends
     * at 3 and day 4's entry is returned. With none checked it returns the first entry. With all
     * seven checked, position 7 equals the size, so it returns null.
     */
    private CheckInConfigBean getPointNumber() {
        if (null == mDataList) {
            return null;
        }
        int position = 0;
        int sum = mDataList.size();
        for (int i = 0; i < sum; i++) {
            if (mDataList.get(i).isCheckIn()) {
                position = i + 1;
            }
        }
        if (mDataList.size() > position) {
            return mDataList.get(position);
        }
        return null;
    }
}
