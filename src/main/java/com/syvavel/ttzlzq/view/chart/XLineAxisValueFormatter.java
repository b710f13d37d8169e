/*
 * Line-chart version of the day-counting x label: entry i of max is dated max - i - 1 days before
 * the end date and printed as MM.dd.
 */
package com.syvavel.ttzlzq.view.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.syvavel.ttzlzq.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XLineAxisValueFormatter extends ValueFormatter{

    Context mContext;
    Date mEndDate;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
    final long DAY_TIME = 24 * 60 * 60 * 1000;

    int max = 0;
    public void setMax(int count){
         max = count;
    }

    public XLineAxisValueFormatter(Context context, Date endDate, int count){
        mEndDate = endDate;
        mContext = context;
        endDate.setHours(12);
        max = count;
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Date d = new Date();
        long time = 0;
        // The cast truncates rather than rounds, so 5.9 labels as index 5; DAY_TIME is 86,400,000
        // ms.
        time = mEndDate.getTime() - DAY_TIME * (max - ((int) value) - 1);
        d.setTime(time);
        return DateUtil.date2Str(d, "MM.dd");
    }

}
