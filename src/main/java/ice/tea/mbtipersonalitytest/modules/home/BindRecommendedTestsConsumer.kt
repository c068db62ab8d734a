/*
 * Passes each emitted list of recommended tests to HomeFragment.bindRecommendedTests, so it can
 * serve as an RxJava subscriber.
 */
package ice.tea.mbtipersonalitytest.modules.home

import ice.tea.mbtipersonalitytest.models.ExtraTest

import io.reactivex.functions.Consumer

internal class BindRecommendedTestsConsumer(val fragment: HomeFragment) :
    Consumer<List<ExtraTest>> {
    override fun accept(tests: List<ExtraTest>) {
        fragment.bindRecommendedTests(tests)
    }
}
