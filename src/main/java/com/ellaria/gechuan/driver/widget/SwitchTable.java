/*
 * A week/month switcher for list filtering. The left and right arrows step the shown period back
 * or forward, and every change is reported to a DateListener along with tv_text1. Month mode keeps
 * a full date in curMonth and shows its first seven characters. Week mode keeps a Monday-to-Sunday
 * range in startDay and endDay as yyyy.MM.dd strings. switchMode converts between the two based on
 * the mode it is leaving, so the new period stays next to the old one.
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

/**
 * description：列表筛选
 */

public class SwitchTable extends RelativeLayout implements View.OnClickListener {

    private ImageView img_left, img_right;
    private TextView tv_text1, tv_text2;

    /**
     * These are instance constants, so callers need a SwitchTable reference to pass them to
     * switchMode.
     */
    public final int WEEK = 0;
    public final int MONTH = 1;

    /**
     * Starts in MONTH; switchMode reads this old value before overwriting it, and add and sub use
     * it to choose which fields to move.
     */
    private int MODE = MONTH;

    private String startDay, endDay;
    /**
     * Holds a full yyyy-MM-dd date, not just a month; the day part decides which week is picked
     * when month mode is left for week mode.
     */
    private String curMonth;


    /**
     * Despite its name this pattern includes the day; curMonth.substring(0, 7) trims it to
     * yyyy-MM.
     */
    private String PATTERM_MONTH = "yyyy-MM-dd";
    private String PATTERM_DAY = "yyyy.MM.dd";

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);

        img_left = (ImageView) view.findViewById(R.id.img_left);
        img_right = (ImageView) view.findViewById(R.id.img_right);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);

        img_left.setOnClickListener(this);
        img_right.setOnClickListener(this);
        addView(view);
        // The week fields are seeded too, so switching to week mode before any step shows the week
        // holding today.
        curMonth = date2Str(new Date(), PATTERM_MONTH);
        tv_text1.setText("0.0");
        tv_text2.setText(curMonth.substring(0, 7));
        startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
        endDay = getAddDay(startDay, 6);
    }

    public TextView getTitleView() {
        return tv_text1;
    }


    /**
     * Any value other than MONTH is handled as week mode.
     */
    public void switchMode(int mode) {

        if (mode == MONTH) {

            if (MODE == MONTH) {
                tv_text2.setText(curMonth.substring(0, 7));
            } else {
                // Leaving week mode, the month becomes the one holding the week's Monday, so a
                // week spanning two months picks the earlier one.
                curMonth = date2Str(str2Date(startDay, PATTERM_DAY), PATTERM_MONTH);
                tv_text2.setText(curMonth.substring(0, 7));
            }
            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }

        } else {

            if (MODE == MONTH) {
                // Entering week mode from month mode picks the Monday-to-Sunday week containing
                // curMonth's date.
                startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
                endDay = getAddDay(startDay, 6);
                tv_text2.setText("(" + startDay + " - " + endDay + ")");
            } else {
                tv_text2.setText("(" + startDay + " - " + endDay + ")");
            }
            if (listener != null) {
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }

        MODE = mode;

    }


    /**
     * Steps back to the Monday of the week containing date, counting Sunday as the week's last
     * day: a Sunday moves back 6 days and a Wednesday 2. The result is a yyyy.MM.dd string.
     */
    private String getMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String dateStr = date2Str(date, PATTERM_DAY);
        String day;
        int n = 0;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                break;
            case Calendar.TUESDAY:
                n = -1;
                break;
            case Calendar.WEDNESDAY:
                n = -2;
                break;
            case Calendar.THURSDAY:
                n = -3;
                break;
            case Calendar.FRIDAY:
                n = -4;
                break;
            case Calendar.SATURDAY:
                n = -5;
                break;
            case Calendar.SUNDAY:
                n = -6;
                break;
        }
        cal.add(Calendar.DAY_OF_YEAR, n);
        Date newDate = cal.getTime();
        day = date2Str(newDate, PATTERM_DAY);
        return day;
    }


    public String getMonth() {
        return curMonth.substring(0, 7);
    }


    /**
     * Returns the last day of param1's month as yyyy-MM-dd; param1 must parse with the yyyy-MM-dd
     * pattern.
     */
    public String getDaysForMoth(String param1) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(str2Date(param1, PATTERM_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return sdf.format(calendar.getTime());
    }


    public String getStartDay() {
        return startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_left:
                //日期减一
                sub();
                break;
            case R.id.img_right:
                //日期加一
                add();
                break;
        }
    }


    private String date2Str(Date date, String patterm) {
        SimpleDateFormat format = new SimpleDateFormat(patterm);
        return format.format(date);
    }

    /**
     * Returns null after printing the stack trace when text does not match patterm; callers hand
     * the result straight to Calendar or formatting.
     */
    private Date str2Date(String text, String patterm) {
        SimpleDateFormat format = new SimpleDateFormat(patterm);
        Date date = null;
        try {
            date = format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Calendar.add on MONTH clamps the day to the target month's length, so day 31 plus one month
     * into a 30-day month gives day 30, and later steps keep the clamped day.
     */
    private String getAddMonth(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, num);
        return date2Str(calendar.getTime(), PATTERM_MONTH);
    }

    /**
     * Adding through add() carries into the year, so a range crossing into a new year still works.
     */
    private String getAddDay(String date, int num) {
        Date newDate = str2Date(date, PATTERM_DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(newDate);
        calendar.add(Calendar.DAY_OF_YEAR, num);
        return date2Str(calendar.getTime(), PATTERM_DAY);
    }


    private void add() {

        if (MODE == MONTH) {

            curMonth = getAddMonth(str2Date(curMonth, PATTERM_MONTH), 1);
            tv_text2.setText(curMonth.substring(0, 7));

            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }
        } else {

            // The next week starts the day after the current end, keeping ranges 7 days long and
            // back to back.
            startDay = getAddDay(endDay, 1);
            endDay = getAddDay(startDay, 6);
            tv_text2.setText("(" + startDay + " - " + endDay + ")");

            if (listener != null) {
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }
    }

    private void sub() {

        if (MODE == MONTH) {
            curMonth = getAddMonth(str2Date(curMonth, PATTERM_MONTH), -1);
            tv_text2.setText(curMonth.substring(0, 7));

            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }
        } else {
            // The previous week ends the day before the current start and begins 6 days before
            // that.
            endDay = getAddDay(startDay, -1);
            startDay = getAddDay(endDay, -6);
            tv_text2.setText("(" + startDay + " - " + endDay + ")");

            if (listener != null) {
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }
    }

    /**
     * Converts a yyyy.MM.dd week day into the yyyy-MM-dd form handed to the listener.
     */
    public String paseDate(String day) {
        return date2Str(str2Date(day, PATTERM_DAY), PATTERM_MONTH);
    }


    private DateListener listener;

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    /**
     * onMonth gets yyyy-MM, and onWeek gets the start and end days as yyyy-MM-dd; both receive
     * tv_text1 so the listener can update it.
     */
    public interface DateListener {
        void onMonth(TextView text, String date);

        void onWeek(TextView text, String date, String endday);
    }
}
