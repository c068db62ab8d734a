/*
 * Binds a list of TestMode items to RecyclerView rows showing a title, description, cover image
 * and start button. The list passed in, or an empty one for null, is kept and changed in place by
 * setData and appendData, each followed by a full refresh. MBTI items get a play or cart icon
 * depending on whether they are free or the full test is unlocked. Tapping the start button
 * reports the item and the unlock flag to the listener.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.content.Context;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.ItemTestBinding;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.TestMode;

import java.util.ArrayList;
import java.util.List;

public class TestsListAdapter extends RecyclerView.Adapter<TestsListAdapter.ViewHolder> {
    /**
     * Set only in the constructor, and passed back to the listener on each tap.
     */
    protected boolean fullTestUnlocked;
    protected List<TestMode> tests;
    protected OnTestSelectedListener listener;

    public TestsListAdapter(boolean fullTestUnlocked, List<TestMode> tests, OnTestSelectedListener listener) {
        this.fullTestUnlocked = fullTestUnlocked;
        this.tests = tests == null ? new ArrayList<>() : tests;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemTestBinding binding = ItemTestBinding.inflate(inflater);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so the old click listener is removed first; a null item then keeps no
        // listener and is not bound.
        holder.fabStart.setOnClickListener(null);

        TestMode test = tests.get(position);
        if (test != null) {
            holder.tvTitle.setText(test.name);
            holder.tvDescription.setText(test.description);
            // A missing or empty image URL shows the default cover directly; otherwise Glide loads
            // the image, with the same cover as placeholder.
            if (!TextUtils.isEmpty(test.featureImage)) {
                Glide.with(holder.imgFeatureImage.getContext())
                        .load(Uri.parse(test.featureImage))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.default_cover)
                        .into(holder.imgFeatureImage);
            } else {
                holder.imgFeatureImage.setImageResource(R.drawable.default_cover);
            }

            // Only MBTI items set the icon and hide the take count here; other types leave these
            // to subclasses such as ExtraTestsListAdapter.
            if (test instanceof MbtiTest) {
                holder.fabStart.setImageResource(((MbtiTest) test).isFree || fullTestUnlocked ?
                        R.drawable.ic_play_arrow :
                        R.drawable.ic_shopping_cart);
                holder.layoutTakeCount.setVisibility(View.GONE);
            }

            holder.fabStart.setOnClickListener(v -> {
                // The listener may be null, in which case taps do nothing.
                if (listener != null) {
                    listener.onTestSelected(fullTestUnlocked, test);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public void setData(List<TestMode> tests) {
        // The incoming items are copied into the adapter's own list rather than replacing it, so a
        // list passed to the constructor is changed in place.
        tests = tests == null ? new ArrayList<>() : tests;
        this.tests.clear();
        this.tests.addAll(tests);
        notifyDataSetChanged();
    }

    public void appendData(List<TestMode> tests) {
        tests = tests == null ? new ArrayList<>() : tests;
        for (TestMode test : tests) {
            // Items already present, by equals, are skipped: appending [B, C] to [A, B] gives [A,
            // B, C].
            if (!this.tests.contains(test)) {
                this.tests.add(test);
            }
        }
        notifyDataSetChanged();
    }

    interface OnTestSelectedListener {
        void onTestSelected(boolean fullTestUnlocked, TestMode test);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDescription;
        TextView tvTakeCount;
        LinearLayout layoutTakeCount;
        ImageView imgFeatureImage;
        FloatingActionButton fabStart;

        public ViewHolder(ItemTestBinding binding) {
            super(binding.getRoot());
            this.tvTitle = binding.tvTestTitle;
            this.tvDescription = binding.tvTestDescription;
            this.tvTakeCount = binding.tvTakeCount;
            this.layoutTakeCount = binding.layoutTakeCount;
            this.imgFeatureImage = binding.imgTestBg;
            this.fabStart = binding.fabAdd;
        }
    }
}
