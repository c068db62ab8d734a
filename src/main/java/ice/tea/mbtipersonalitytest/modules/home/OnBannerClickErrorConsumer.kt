/*
 * Error handler for banner click handling; it only prints the stack trace.
 */
package ice.tea.mbtipersonalitytest.modules.home

import io.reactivex.functions.Consumer

internal object OnBannerClickErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
