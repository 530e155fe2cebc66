/*
 * Feeds a list of listings to a RecyclerView, one inflated card per entry showing cover, title,
 * category and a type icon. The adapter shares its list by reference with whoever built it:
 * addItems appends to that list and redraws, and getDataSet hands the same list out. When the row
 * one before the end is bound, an optional listener is told which listing is last. A tap on a row
 * passes the whole list and the tapped position to a second optional listener.
 */
package com.evsalia.rbth.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsalia.rbth.R;
import com.evsalia.rbth.presenter.listeners.OnItemSelectedListener;
import com.evsalia.rbth.presenter.listeners.OnLastItemScrollListener;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListingFragmentAdapter extends RecyclerView.Adapter<ListingFragmentAdapter.ViewHolder> {
    /**
     * Assigned from the constructor without copying, so changes through addItems or getDataSet
     * show up for the caller as well.
     */
    private List<ListingVO> dataSet;
    private OnItemSelectedListener onItemSelectedListener;
    private OnLastItemScrollListener onLastItemListener;
    private Picasso picasso;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener  = onItemSelectedListener;
    }
    public void setOnLastItemListener(OnLastItemScrollListener onLastItemListener) {
        this.onLastItemListener = onLastItemListener;
    }

    public ListingFragmentAdapter(List<ListingVO> data, Picasso picasso) {
        this.dataSet = data;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_listing_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Report the last item once the second-to-last one is bound
        if (position == dataSet.size() - 2) {
            if (onLastItemListener != null) {
                onLastItemListener.lastItem(dataSet.get(dataSet.size() - 1));
            }
        }

        if (dataSet.get(position).getImageUrl() != null) {
            // fit() sizes the image to the cover view once it is measured. The same drawable
            // stands in while loading and after a failure.
            picasso.load(dataSet.get(position).getImageUrl())
                    .placeholder(R.drawable.splash_screen_background)
                    .error(R.drawable.splash_screen_background)
                    .fit()
                    .centerCrop()
                    .into(holder.cover);
        } else {
            // A recycled row drops the previous listing's cover and any load still pending for it.
            picasso.cancelRequest(holder.cover);
            holder.cover.setImageDrawable(null);
        }
        holder.title.setText(dataSet.get(position).getTitle());
        holder.trend.setText(dataSet.get(position).getCategory());
        // Only the exact, case-sensitive type Article gets an icon. Any other type clears it, so a
        // recycled row doesn't keep the icon of an earlier listing.
        if (dataSet.get(position).getType().equals("Article")) holder.typeIcon.setImageResource(R.drawable.ic_drawer_articles);
        else holder.typeIcon.setImageDrawable(null);

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void addItems(List<ListingVO> rightListings) {
        dataSet.addAll(rightListings);
        // Redraws every row rather than only the appended range.
        notifyDataSetChanged();
    }

    public List<ListingVO> getDataSet() {
        return dataSet;
    }

    /**
     * Not static, so a click can reach the adapter's list and selection listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.card_listing_fragment_image) ImageView cover;
        @BindView(R.id.card_listing_fragment_title) TextView title;
        @BindView(R.id.card_listing_fragment_trend) TextView trend;
        @BindView(R.id.card_listing_fragment_type_image) ImageView typeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelect(dataSet, getAdapterPosition());
            }
        }
    }


}
