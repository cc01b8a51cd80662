/*
 * Age column adapter. Rows show strings from the list. singleChoose records one position as chosen
 * and redraws every row, so the previous choice loses its highlight.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.chebake.R;

/**
 * One column of the age picker: ages as text, the chosen one drawn larger and in the accent colour.
 */
public class AgeAdapter extends AFinalRecyclerViewAdapter<String> {

    /**
     * Starts at 0, so the first row is drawn as chosen until singleChoose is called.
     */
    private int lastClickPosition;

    public AgeAdapter(Context context) {
        super(context);
    }

    public void singleChoose(int position) {
        lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_age, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        TextView tvAge = ((SViewHolder) holder).tvAge;
        boolean chosen = position == lastClickPosition;
        tvAge.setText(getItem(position));
        // The one-argument setTextSize uses scaled pixels: 20 for the chosen row, 16 for the rest.
        tvAge.setTextSize(chosen ? 20 : 16);
        tvAge.setTextColor(tvAge.getResources().getColor(chosen ? R.color.accent : R.color.text_second));
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        TextView tvAge;

        public SViewHolder(View view) {
            super(view);
            tvAge = view.findViewById(R.id.tv_age);
        }
    }
}
