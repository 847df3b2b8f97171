/*
 * builder() does all the work. It computes mOptions, inflates the layout, sets up two
 * NumberPickers for day and whole hour, and wraps everything in a Dialog that fills the bottom of
 * the screen. Picker values are indices into mOptions: the day value picks a list and the hour
 * value picks an entry in it. setSelectTime and setStartTime therefore only take effect when
 * called before builder(). Confirm passes the chosen timestamp to the listener as a TimeVO
 * together with this object, and it does not dismiss the dialog itself; cancel does.
 */
package com.ellaria.gechuan.driver.widget.select;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.module.vo.TimeVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约时段的时间选择（底部弹窗）：今天、明天、后天三天内的整点，只能选以后的时间；
 * 设了开始时间（{@link #setStartTime}）时只能选晚于开始时间的整点。
 * <pre>
 * new TimeDialog(context, (dialog, time) -> {...}).setSelectTime(vo).builder().show();
 * </pre>
 */
public class TimeDialog {

    /**
     * Number of calendar days scanned, counting today as the first.
     */
    private static final int DAYS = 3;

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private TimeVO mSelectTime;
    private TimeVO mStartTime;
    private Dialog mDialog;
    private NumberPicker mNpDay;
    private NumberPicker mNpHour;
    /** 每一天（有可选整点的）可选的整点时间 */
    private final List<List<Long>> mOptions = new ArrayList<>();

    public TimeDialog(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** 打开时选中的时间 */
    public TimeDialog setSelectTime(TimeVO time) {
        mSelectTime = time;
        return this;
    }

    /** 开始时间：只能选晚于它的时间 */
    public TimeDialog setStartTime(TimeVO time) {
        mStartTime = time;
        return this;
    }

    public TimeDialog builder() {
        buildOptions();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_select, null);
        TextView title = view.findViewById(R.id.tv_time_title);
        TextView confirm = view.findViewById(R.id.tv_time_confirm);
        mNpDay = view.findViewById(R.id.np_time_day);
        mNpHour = view.findViewById(R.id.np_time_hour);
        view.findViewById(R.id.tv_time_cancel).setOnClickListener(v -> dismiss());

        // When no whole hour in the window is later than the limit, both pickers are hidden and
        // confirm stays disabled, leaving only cancel. A start time three days ahead, for
        // instance, leaves no options.
        if (mOptions.isEmpty()) {
            title.setText(R.string.time_dialog_none);
            mNpDay.setVisibility(View.GONE);
            mNpHour.setVisibility(View.GONE);
            confirm.setEnabled(false);
        } else {
            initPickers();
            confirm.setOnClickListener(v -> {
                if (mListener != null) {
                    // Both picker ranges come from mOptions in initPickers and setHours, so these
                    // indices always land inside the lists.
                    long millis = mOptions.get(mNpDay.getValue()).get(mNpHour.getValue());
                    mListener.onSelect(this, TimeVO.createFrom(millis));
                }
            });
        }

        mDialog = new Dialog(mContext);
        // No title, full width and bottom gravity make the dialog sit along the bottom edge.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void buildOptions() {
        long now = System.currentTimeMillis();
        // The limit is the later of now and the start time, and only hours strictly after it are
        // offered. At exactly 14:00:00.000, 14:00 is excluded; at 14:20 the first option is 15:00.
        long after = mStartTime == null ? now : Math.max(now, mStartTime.timeStamp);
        Calendar calendar = Calendar.getInstance();
        // Minutes, seconds and milliseconds are zeroed once. Each pass then only sets the hour, so
        // every option is a whole local hour.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int day = 0; day < DAYS; day++) {
            List<Long> hours = new ArrayList<>();
            for (int hour = 0; hour < 24; hour++) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                if (calendar.getTimeInMillis() > after) {
                    hours.add(calendar.getTimeInMillis());
                }
            }
            // Days with no remaining hour are skipped, so index 0 of mOptions need not be today.
            // That is why dayLabel names each day from its own timestamp.
            if (!hours.isEmpty()) {
                mOptions.add(hours);
            }
            calendar.add(Calendar.DATE, 1);
        }
    }

    private void initPickers() {
        String[] days = new String[mOptions.size()];
        int dayIndex = 0;
        int hourIndex = 0;
        for (int i = 0; i < mOptions.size(); i++) {
            // Each day's label comes from its first option, which always falls on that day.
            days[i] = dayLabel(mOptions.get(i).get(0));
            if (mSelectTime != null) {
                // Only an exact match with one of the whole-hour timestamps is preselected;
                // otherwise the first hour of the first listed day stays selected.
                int found = mOptions.get(i).indexOf(mSelectTime.timeStamp);
                if (found >= 0) {
                    dayIndex = i;
                    hourIndex = found;
                }
            }
        }
        mNpDay.setDisplayedValues(null);
        mNpDay.setMinValue(0);
        mNpDay.setMaxValue(days.length - 1);
        mNpDay.setDisplayedValues(days);
        mNpDay.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // being edited by keyboard.
        mNpDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNpDay.setValue(dayIndex);
        // Changing the day resets the hour picker to that day's first option, since the days' hour
        // lists differ in length.
        mNpDay.setOnValueChangedListener((picker, oldVal, newVal) -> setHours(newVal, 0));
        mNpHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mNpHour.setWrapSelectorWheel(false);
        setHours(dayIndex, hourIndex);
    }

    private void setHours(int dayIndex, int hourIndex) {
        List<Long> hours = mOptions.get(dayIndex);
        String[] labels = new String[hours.size()];
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        for (int i = 0; i < hours.size(); i++) {
            labels[i] = format.format(new Date(hours.get(i)));
        }
        // 先清掉旧的显示值，避免新的最大值超出旧数组
        mNpHour.setDisplayedValues(null);
        mNpHour.setMinValue(0);
        mNpHour.setMaxValue(labels.length - 1);
        mNpHour.setDisplayedValues(labels);
        mNpHour.setValue(hourIndex);
    }

    /** 今天 03月08日 / 明天 03月09日 / 后天 03月10日 */
    private String dayLabel(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Measures the difference in day-of-year from today. Across a year end it turns negative
        // and is raised by the current year's length: today at day 365 of a 365-day year and an
        // option at day 1 give 1 - 365 + 365 = 1, the second name.
        int diff = day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        if (diff < 0) {
            // 跨年
            diff += today.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        String[] names = {"今天", "明天", "后天"};
        String date = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(millis));
        // A difference of three or more falls back to the bare month-and-day text.
        return diff < names.length ? names[diff] + " " + date : date;
    }

    public interface OnTimeSelectListener {
        void onSelect(TimeDialog dialog, TimeVO time);
    }
}
