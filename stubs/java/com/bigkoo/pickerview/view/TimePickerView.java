/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): date/time picker. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A {@link DatePicker}, plus a {@link TimePicker} when the type asks for hour or minute; 确定
 * reports the chosen date (fields that are not shown keep the current time's values).
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, "", false);
        listener = builder.timeSelectListener;
        body.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        boolean[] type = builder.type;
        if (type[0] || type[1] || type[2]) {
            body.addView(datePicker);
        }
        // type[5] is ignored here; the library shows a seconds wheel when it is true.
        if (type[3] || type[4]) {
            body.addView(timePicker);
        }
    }

    @Override
    protected void onConfirm(View confirmButton) {
        Calendar calendar = Calendar.getInstance();
        if (datePicker.getParent() != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker.getParent() != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        listener.onTimeSelect(calendar.getTime(), confirmButton);
    }
}
