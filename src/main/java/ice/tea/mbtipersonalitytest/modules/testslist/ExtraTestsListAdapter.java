/*
 * Extends the shared tests list adapter for extra tests. The base class binds each row first, and
 * then the row gets a play icon and a visible take count.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.view.View;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.models.TestMode;

import java.util.List;

public class ExtraTestsListAdapter extends TestsListAdapter {
    public ExtraTestsListAdapter(boolean fullTestUnlocked, List<TestMode> tests, OnTestSelectedListener listener) {
        super(fullTestUnlocked, tests, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes every item in the list is an ExtraTest; any other TestMode here throws
        // ClassCastException.
        ExtraTest test = (ExtraTest) tests.get(position);
        holder.fabStart.setImageResource(R.drawable.ic_play_arrow);
        holder.layoutTakeCount.setVisibility(View.VISIBLE);
        holder.tvTakeCount.setText(holder.tvTakeCount
                .getContext()
                .getString(R.string.take_count, test.takeCount));
    }
}
