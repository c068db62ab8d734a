/*
 * Binds a list of TestResult entries to timeline rows in a RecyclerView. Each row is inflated from
 * item_time_line, and HistoryViewHolder looks up its four views once. onBindViewHolder then copies
 * the result's icon, title, description and formatted date into them. An optional listener
 * receives the TestResult of a tapped row.
 */
package ice.tea.mbtipersonalitytest.modules.history;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.TimelineMarker;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Pattern passed to DateUtils: two-digit month, two-digit day and four-digit year, separated
     * by slashes.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private List<TestResult> items;
    private OnDashboardItemClickedListener listener;

    public HistoryAdapter(@Nullable List<TestResult> items, OnDashboardItemClickedListener listener) {
        // A null list becomes an empty one, so getItemCount and binding never dereference null. A
        // non-null list is kept as the same object the caller passed, so later changes to it are
        // what the adapter reads.
        this.items = items == null ? new ArrayList<TestResult>() : items;
        this.listener = listener;
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, int position) {
        TestResult testResult = items.get(position);

        holder.timelineMarker.setMarkerDrawable(testResult.getIcon());
        holder.tvTitle.setText(testResult.getTitle());
        holder.tvDescription.setText(testResult.getDescription());
        holder.tvDateTime.setText(DateUtils.dateToString(testResult.getDate(), DATE_FORMAT));

        // With a null listener no click handler is ever set. Otherwise the handler is replaced on
        // each bind, so a recycled row reports the item it now shows, not the one it showed
        // before.
        if(listener != null){
            holder.itemView.setOnClickListener(v -> listener.onDashboardItemClicked(testResult));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TimelineMarker timelineMarker;
        TextView tvTitle;
        TextView tvDescription;
        TextView tvDateTime;

        HistoryViewHolder(View itemView) {
            super(itemView);
            timelineMarker = itemView.findViewById(R.id.item_time_line_mark);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
        }
    }

    interface OnDashboardItemClickedListener {
        void onDashboardItemClicked(TestResult testResult);
    }
}
