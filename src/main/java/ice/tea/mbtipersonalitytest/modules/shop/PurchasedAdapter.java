/*
 * Shows each purchase as a list row with a thumbnail, the item name and the purchase time. The
 * adapter only reads from the list it was given and never changes it. onCreateViewHolder inflates
 * a row and caches its three views in PurchasedViewHolder, and onBindViewHolder fills those cached
 * views from the PurchaseInfo at that position.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchasedAdapter extends RecyclerView.Adapter<PurchasedAdapter.PurchasedViewHolder> {

    private List<PurchaseInfo> items;

    public PurchasedAdapter(List<PurchaseInfo> items) {
        // A null list is swapped for an empty one, so getItemCount returns 0 and onBindViewHolder
        // is never reached with a null list.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public PurchasedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false keeps the row out of the parent, because RecyclerView adds each row
        // itself.
        View view = inflater.inflate(R.layout.item_purchased, parent, false);
        return new PurchasedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchasedViewHolder holder, int position) {
        PurchaseInfo purchaseInfo = items.get(position);

        // The thumbnail is decoded as a bitmap and center-cropped to fill the view, and the cart
        // icon shows until loading finishes.
        Glide.with(holder.imgThumbnail.getContext())
                .load(purchaseInfo.realmGet$thumbnail())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_cart)
                .into(holder.imgThumbnail);
        holder.tvTitle.setText(purchaseInfo.getItemName());
        // The time is written as an abbreviated month, a two-digit day and a four-digit year, and
        // it goes into the tv_description view.
        holder.tvPurchasedDate.setText(
                DateUtils.dateToString(purchaseInfo.realmGet$purchaseTime(), "MMM dd, yyyy")
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views so each bind skips findViewById.
     */
    static class PurchasedViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumbnail;
        TextView tvTitle;
        TextView tvPurchasedDate;

        PurchasedViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.img_thumbnail);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPurchasedDate = itemView.findViewById(R.id.tv_description);
        }
    }
}
