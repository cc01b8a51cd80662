package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: keeps its own copy of the rows, and leaves creating and filling the
 * holders to subclasses. Subclasses forward clicks to mOnItemClickListener themselves. The methods
 * that change the rows redraw the list (the message screens call no notifyDataSetChanged after them).
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * This is null when the context is not an Activity, so subclasses that use m_Activity must be
     * given one.
     */
    protected Activity m_Activity;
    protected LayoutInflater m_Inflater;
    protected OnItemClickListener<T> mOnItemClickListener;
    /**
     * The list is never replaced, so the reference returned by getList stays valid for the
     * adapter's life.
     */
    private final List<T> mList = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Context context) {
        if (context instanceof Activity) {
            m_Activity = (Activity) context;
        }
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * The adapter's rows themselves; removing from this list removes rows.
     */
    public List<T> getList() {
        // Changes made through this list trigger no redraw, and the caller must notify the adapter
        // itself.
        return mList;
    }

    public void appendToList(List<T> list) {
        if (list != null) {
            // A null list adds nothing but still redraws.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendToTopList(List<T> list) {
        if (list != null) {
            // The rows are inserted at the front in their given order, for example [a, b] before
            // [c] becomes [a, b, c].
            mList.addAll(0, list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with a copy of list.
     */
    public void refreshList(List<T> list) {
        // The copy is taken before clearing, so passing getList() itself works. Otherwise clear()
        // would empty the argument and leave no rows.
        List<T> rows = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(rows);
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears the rows and redraws.
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {

        void onItemClick(View view, int position, T data);

        void onItemLongClick(View view, int position, T data);
    }
}
