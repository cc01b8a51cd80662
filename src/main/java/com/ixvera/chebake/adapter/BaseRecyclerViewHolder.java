/*
 * Shared holder type for the create and bind hooks of the AFinalRecyclerViewAdapter subclasses; it
 * adds nothing to RecyclerView.ViewHolder.
 */
package com.ixvera.chebake.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder{
    public BaseRecyclerViewHolder(View view) {
        super(view);
    }
}
