/*
 * Shows plain strings as tag rows. Each holder binds its text view once when tag_item is inflated,
 * and each bind sets that text to the item at the row's position.
 */
package com.ixvera.chebake.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;

public class TagsAdapter extends AFinalRecyclerViewAdapter<String> {

    public TagsAdapter(Context context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.tag_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position), position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvName;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(String name, int position) {
            // Concatenating "" turns a null item into the text "null" rather than passing null to
            // setText.
            tvName.setText(name+"");
        }
    }
}
