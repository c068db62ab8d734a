/*
 * Opens the details screen for each clicked recommended test.
 */
package ice.tea.mbtipersonalitytest.modules.home

import ice.tea.mbtipersonalitytest.models.ExtraTest
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity

import io.reactivex.functions.Consumer

internal class RecommendedTestClickConsumer(val fragment: HomeFragment) : Consumer<ExtraTest> {
    override fun accept(test: ExtraTest) {
        // Uses the fragment's host activity as the context for building the intent.
        fragment.startActivity(TestDetailsActivity.newIntent(fragment.activity, test))
    }
}
