/*
 * Shows a Monday-to-Sunday week range as yyyy-MM-dd strings, starting from the current week, with
 * arrows that move it one week back or forward. The two date strings are the only state. Every
 * shift parses one, adds days with Calendar and formats the result again. It then rewrites the
 * label and hands the new pair to the DateListener if one is set.
 */
package com.ellaria.gechuan.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTable extends RelativeLayout implements View.OnClickListener {

    private TextView tv_date;

    private String startDate;
    private String endDate;

    private ImageView img_left;
    private ImageView img_right;

    private DateListener listener;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }


    public void initView() {
        //1.加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);
        img_left = (ImageView) view.findViewById(R.id.img_left);
        img_right = (ImageView) view.findViewById(R.id.img_right);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        img_left.setOnClickListener(this);
        img_right.setOnClickListener(this);
        addView(view);

        //获取当前日期对应星期一的日期，和本周星期日的日期
        Date date = new Date();
        startDate = getMonday(date);
        endDate = getAddDate(startDate, 6);
        tv_date.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * 获得本星期一的日期
     */
    private String getMonday(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        //获取今天是周几
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        //距本周一的天数（周日算作本周最后一天）
        int offset = 0;
        // Monday takes the default offset of 0, and Sunday goes back 6 days, so Sunday always ends
        // the week whatever the locale's first weekday. A Thursday gives -3.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                offset = -6;
                break;
            case Calendar.TUESDAY:
                offset = -1;
                break;
            case Calendar.WEDNESDAY:
                offset = -2;
                break;
            case Calendar.THURSDAY:
                offset = -3;
                break;
            case Calendar.FRIDAY:
                offset = -4;
                break;
            case Calendar.SATURDAY:
                offset = -5;
                break;
            default:
                break;
        }
        // Calendar.add carries across month and year ends, so a Monday in the previous month is
        // still found.
        cd.add(Calendar.DATE, offset);//本周一的日期
        return date2Str(cd.getTime());
    }


    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                subWeek();
                break;
            case R.id.img_right:
                addWeek();
                break;
        }
        // Runs after the range is updated, so the listener receives the new week.
        if (listener != null) {
            listener.onDate(startDate, endDate);
        }
    }


    private String date2Str(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * On a parse failure this prints the trace and returns null. The strings passed here always
     * come from date2Str with the same pattern.
     */
    private Date str2Date(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Adds index days, which may be negative; index 6 from a Monday gives the following Sunday.
     */
    private String getAddDate(String date, int index) {
        Date d = str2Date(date);
        Calendar cd = Calendar.getInstance();
        cd.setTime(d);
        cd.add(Calendar.DATE, index);
        return date2Str(cd.getTime());
    }

    private void addWeek() {
        // Order matters: the new start is the day after the old end, and the end is then six days
        // after that new start.
        startDate = getAddDate(endDate, 1);
        endDate = getAddDate(startDate, 6);
        tv_date.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    private void subWeek() {
        // Mirror of addWeek: the new end is the day before the old start, and the new start is six
        // days before that new end.
        endDate = getAddDate(startDate, -1);
        startDate = getAddDate(endDate, -6);
        tv_date.setText(startDate + getResources().getString(R.string.to) + endDate);
    }


    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    public interface DateListener {
        void onDate(String start, String end);
    }
}
