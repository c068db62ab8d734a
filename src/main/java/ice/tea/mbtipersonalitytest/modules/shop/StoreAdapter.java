/*
 * Binds a list of ShopItem to rows of R.layout.item_store and reports buy taps to a ShopListener.
 * The constructor keeps the list it is given by reference, so the row count and contents follow
 * that list. onCreateViewHolder inflates a row whose views StoreViewHolder looks up once.
 * onBindViewHolder fills those views for a position and attaches the click handler.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.ShopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the store items, one row each with a thumbnail, title, description, tag and a buy button
 * showing the price.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    private List<ShopItem> items;
    private ShopListener listener;

    public StoreAdapter(List<ShopItem> items, ShopListener listener) {
        // A null list becomes an empty one, so getItemCount() returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<>() : items;
        this.listener = listener;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_store, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        ShopItem item = items.get(position);

        // The thumbnail loads asynchronously into the row's ImageView, and the cart icon shows
        // until the image arrives.
        Glide.with(holder.imgThumbnail.getContext())
                .load(item.thumbnail)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_cart)
                .into(holder.imgThumbnail);
        holder.tvTitle.setText(item.title);
        holder.tvDescription.setText(item.description);
        holder.tvTag.setText(item.tag);
        // TextUtils.isEmpty is true for both null and "", so a row without a tag hides the tag
        // view, which then takes no space.
        holder.tvTag.setVisibility(TextUtils.isEmpty(item.tag) ? View.GONE : View.VISIBLE);
        holder.btnPurchase.setText(item.price);
        // The position reported is the row's current one, which the store uses as the request code.
        holder.btnPurchase.setOnClickListener(v -> {
            if (listener != null) {
                // The item passed is the one captured when this row was bound. During a removal
                // the position can be RecyclerView.NO_POSITION (-1).
                listener.onItemPurchaseClicked(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ShopListener {
        void onItemPurchaseClicked(int position, ShopItem item);
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumbnail;
        TextView tvTitle;
        TextView tvDescription;
        TextView tvTag;
        Button btnPurchase;

        StoreViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.img_thumbnail);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvTag = itemView.findViewById(R.id.tv_tag);
            btnPurchase = itemView.findViewById(R.id.btn_purchase);
        }
    }
}
