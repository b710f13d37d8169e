/*
 * Shows a bottom-anchored DialogPlus sheet with three WheelPicker columns for year, month and day,
 * and reports the picked date through Callback when the finish view is tapped. The constructor
 * works out the start date, and init then builds the dialog, fills the wheels and wires their
 * listeners, so show only has to display it. Year and month picks are written back into mDefYear
 * and mDefMonth. resetDate uses them to rebuild the day column so that it matches the chosen
 * month's length.
 */
package com.syvavel.ttzlzq.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.utils.DateUtil;
import com.syvavel.ttzlzq.utils.MathUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSelectDialog {

    private Activity mContext;
    private String mContent;
    private View mRoot;
    DialogPlus mDialog;
    private Callback mListener;
    /**
     * Wheel data in display order, where a wheel position is an index into these lists; dayValues
     * is replaced by resetDate whenever the year or month changes.
     */
    List<String> yearValues = new ArrayList<>();
    List<String> monthValues = new ArrayList<>();
    List<String> dayValues = new ArrayList<>();
    /**
     * Holds the date to preselect; afterwards mDefYear and mDefMonth follow the year and month
     * wheels for resetDate, while mDefDay is only read when init builds the first day list.
     */
    private int mDefYear;
    private int mDefMonth;
    private int mDefDay;
    private List<String> mValues = new ArrayList<>();

    private int mWheel3Pos;

    private WheelPicker mWheel1;
    private WheelPicker mWheel2;
    private WheelPicker mWheel3;

    private int mPopHeight;
    private int mPopWidth;

    private boolean bInit = false;

    public DateSelectDialog(Activity context, View root, Callback listener, String date) {
        mContext = context;
        mRoot = root;
        mListener = listener;
        // SimpleDateFormat is lenient by default, so a string such as 2023-02-30 rolls over to
        // 2023-03-02 instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        // java.util.Date counts years from 1900 and months from 0, hence the +1900 and +1.
        mDefYear = curDate.getYear() + 1900;
        mDefMonth = curDate.getMonth() + 1;
        mDefDay = curDate.getDate();

        // Parse the given "yyyy-MM-dd" date, falling back to today
        try {
            Date parsedDate = formatter.parse(date);
            mDefYear = parsedDate.getYear() + 1900;
            mDefMonth = parsedDate.getMonth() + 1;
            mDefDay = parsedDate.getDate();
        } catch (Exception e) {
            e.printStackTrace();
            Date today = new Date();
            mDefYear = today.getYear() + 1900;
            mDefMonth = today.getMonth() + 1;
            mDefDay = today.getDate();
        }

        init();
    }

    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_choose_view, null);
        mDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setOverlayBackgroundResource(R.color.half_translate_color1)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.transparent_bg)
                .setOnBackPressListener(plus -> {
                    plus.dismiss();
                })

                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .create();

        mWheel1 = view.findViewById(R.id.wheel1);
        mWheel2 = view.findViewById(R.id.wheel2);
        mWheel3 = view.findViewById(R.id.wheel3);

        View root = view.findViewById(R.id.wheel_layout);

        int curYear = new Date().getYear() + 1900;
        yearValues = new ArrayList<>();
        int defIndex1 = 0;
        int defIndex2 = 0;
        int defIndex3 = 0;
        // The year wheel has 200 entries around the current year: in 2024 it runs from 1924 to
        // 2123, so a default of 2000 sits at index 76, and a default outside the span leaves
        // defIndex1 at 0.
        int firstYear = curYear - 100;
        for (int i = firstYear; i < curYear + 100; i++) {
            yearValues.add(String.format("%02d", i));
            if (mDefYear == i) {
                defIndex1 = i - firstYear;
            }
        }

        monthValues = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthValues.add(String.format("%02d", i));
            if (i == mDefMonth) {
                defIndex2 = i - 1;
            }
        }

        // DateUtil.calDaysInMonth supplies the month length; if the default day exceeds it,
        // defIndex3 stays 0 and day 01 is preselected.
        int maxDays = DateUtil.calDaysInMonth(String.valueOf(mDefYear), String.valueOf(mDefMonth));
        dayValues = new ArrayList<>();
        for (int i = 1; i <= maxDays; i++) {
            dayValues.add(String.format("%02d", i));
            if (i == mDefDay) {
                defIndex3 = i - 1;
            }
        }

        mWheel3Pos = defIndex3;

        mWheel1.setData(yearValues);
        mWheel2.setData(monthValues);
        mWheel3.setData(dayValues);

        mWheel1.setSelectedItemPosition(defIndex1);
        mWheel2.setSelectedItemPosition(defIndex2);
        mWheel3.setSelectedItemPosition(defIndex3);

        View pick_line_bg = view.findViewById(R.id.pick_line_bg);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        View finish = view.findViewById(R.id.finish);

        mWheel1.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            // Entry i of yearValues is firstYear + i, so the position converts straight back to a
            // year.
            @Override
            public void onWheelSelected(int position) {
                // The year decides February's length, so the day list is rebuilt for it.
                mDefYear = firstYear + position;
                resetDate();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });

        mWheel2.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                // Positions 0 to 11 map to months 1 to 12.
                mDefMonth = position + 1;
                resetDate();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });

        mWheel3.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                mWheel3Pos = position;
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });

        // Posted so it runs after layout, when getHeight and getWidth return real sizes instead of
        // 0. The band becomes a third of the wheel height and 76% of the container width; for
        // example, a 300 px wheel gives a 99 px band.
        root.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pick_line_bg.getLayoutParams();
                params.height = (int) (mWheel1.getHeight() * 0.3333f);
                params.width = (int) (root.getWidth() * 0.76);
                pick_line_bg.setLayoutParams(params);
            }
        });
        // Reads each wheel's current position against its current list, passes the labels through
        // MathUtils.convertToNum, reports them, then dismisses.
        finish.setOnClickListener(v -> {
            String year = MathUtils.convertToNum(yearValues.get(mWheel1.getCurrentItemPosition()));
            String month = MathUtils.convertToNum(monthValues.get(mWheel2.getCurrentItemPosition()));
            String day = MathUtils.convertToNum(dayValues.get(mWheel3.getCurrentItemPosition()));
            mListener.onResult(year, month, day);
            mDialog.dismiss();
        });
    }

    /**
     * Rebuilds the days for mDefYear and mDefMonth, keeping the selected position and clamping it
     * to the last day. Example: day 31 (position 30) moving to a 30-day month gives size 30, and
     * since 30 >= 29 the position becomes 29, which is day 30.
     */
    private void resetDate() {
        // Read before setData swaps the list, so the old selection can be carried over.
        int curPos = mWheel3.getCurrentItemPosition();
        int maxDate = DateUtil.calDaysInMonth(String.valueOf(mDefYear), String.valueOf(mDefMonth));

        dayValues = new ArrayList<>();

        for (int i = 1; i <= maxDate; i++) {
            dayValues.add(String.format("%02d", i));
        }
        int newPos = curPos;
        if (curPos >= dayValues.size() - 1) {
            newPos = dayValues.size() - 1;
        }

        mWheel3.setData(dayValues);
        mWheel3.setSelectedItemPosition(newPos);
    }


    public interface Callback {
        void onResult(String year, String month, String day);
    }

    /**
     * The dialog already exists from the constructor, so each call reopens the same view with the
     * wheels as last set.
     */
    public void show() {
        mDialog.show();
    }
}
