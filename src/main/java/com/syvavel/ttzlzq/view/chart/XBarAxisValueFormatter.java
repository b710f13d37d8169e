/*
 * Turns a bar-chart x index into an MM.dd label, counting back whole days from the end date so the
 * last of max bars shows that date.
 */
package com.syvavel.ttzlzq.view.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.syvavel.ttzlzq.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XBarAxisValueFormatter extends ValueFormatter{

    Context mContext;
    Date mEndDate;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
    final long DAY_TIME = 24 * 60 * 60 * 1000;

    int max = 0;
    public void setMax(int count){
         max = count;
    }

    public XBarAxisValueFormatter(Context context, Date endDate, int count){
        mEndDate = endDate;
        mContext = context;
        // This changes the caller's Date as well; noon keeps a one-hour daylight-saving shift from
        // changing the printed day.
        endDate.setHours(12);
        max = count;
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Date d = new Date();
        int index = Math.round(value);
        long time = 0;
        // With max = 7, index 6 gives the end date and index 0 gives six days earlier.
        time = mEndDate.getTime() - DAY_TIME * (max - index - 1);
        d.setTime(time);
        return DateUtil.date2Str(d, "MM.dd");
    }

}
