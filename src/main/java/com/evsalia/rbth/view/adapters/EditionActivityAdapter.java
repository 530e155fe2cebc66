/*
 * Shows edition names in a RecyclerView, and turns a tap on a row into a call to the listener with
 * that row's adapter position.
 */
package com.evsalia.rbth.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsalia.rbth.R;
import com.evsalia.rbth.presenter.listeners.OnEditionSelectListener;

import java.util.List;

/**
 * One row per edition name; a tap reports the row's position.
 */
public class EditionActivityAdapter extends RecyclerView.Adapter<EditionActivityAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list appear only after the adapter is
     * notified.
     */
    private final List<String> editions;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnEditionSelectListener onEditionSelectListener;

    public EditionActivityAdapter(List<String> editions) {
        this.editions = editions;
    }

    public void setOnEditionSelectListener(OnEditionSelectListener onEditionSelectListener) {
        this.onEditionSelectListener = onEditionSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself.
        // onBindViewHolder casts the root to TextView, so the root of item_edition must be one.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edition, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(editions.get(position));
    }

    @Override
    public int getItemCount() {
        return editions.size();
    }

    /**
     * An inner class, so the click handler reads the adapter's listener at tap time, and a
     * listener set after binding still takes effect.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onEditionSelectListener != null) {
                onEditionSelectListener.onEditionSelect(getAdapterPosition());
            }
        }
    }
}
