/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served): linked options picker. */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked single-choice lists side by side: choosing an item of one level refills the
 * levels below it, starting at their first item. 确定 reports the three chosen indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private static final int LIST_HEIGHT_DP = 240;

    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int contentTextSize;
    private final ListView[] wheels = new ListView[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.titleText, builder.isDialog);
        listener = builder.optionsSelectListener;
        textColorCenter = builder.textColorCenter;
        contentTextSize = builder.contentTextSize;
        int height = (int) (LIST_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            // Each level is a plain ListView where a tap picks the item, unlike the library's
            // scrolling wheels, where the choice is the item in the centre. So textColorCenter
            // here colours the checked row rather than the centred one.
            ListView wheel = new ListView(context);
            wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            wheel.setDivider(new ColorDrawable(builder.dividerColor));
            wheel.setDividerHeight(1);
            wheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                    fill(level + 1);
                }
            });
            wheels[i] = wheel;
            body.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setItems(0, options1Items);
        fill(1);
    }

    /**
     * Refills the list of the given level and the ones below from the choices above them.
     */
    private void fill(int level) {
        if (level >= wheels.length) {
            return;
        }
        int first = checked(0);
        List<T> items = null;
        if (level == 1 && options2Items != null && first < options2Items.size()) {
            items = options2Items.get(first);
        } else if (level == 2 && options3Items != null && first < options3Items.size()
                && checked(1) < options3Items.get(first).size()) {
            items = options3Items.get(first).get(checked(1));
        }
        setItems(level, items);
        fill(level + 1);
    }

    private void setItems(int level, List<T> items) {
        final ListView wheel = wheels[level];
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        wheel.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setTextSize(contentTextSize);
                text.setTextColor(wheel.isItemChecked(position) ? textColorCenter : Color.GRAY);
                return text;
            }
        });
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (!texts.isEmpty()) {
            wheel.setItemChecked(0, true);
        }
    }

    private int checked(int level) {
        return Math.max(wheels[level].getCheckedItemPosition(), 0);
    }

    @Override
    protected void onConfirm(View confirmButton) {
        listener.onOptionsSelect(checked(0), checked(1), checked(2), confirmButton);
    }
}
