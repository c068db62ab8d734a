/*
 * Error handler for loading recommended quizzes; it only prints the throwable's stack trace.
 */
package ice.tea.mbtipersonalitytest.modules.home

import io.reactivex.functions.Consumer

internal object LoadRecommendedQuizzesErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
