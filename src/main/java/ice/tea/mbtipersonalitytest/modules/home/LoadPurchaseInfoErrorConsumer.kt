/*
 * Error handler for loading purchase info; it only prints the stack trace.
 */
package ice.tea.mbtipersonalitytest.modules.home

import io.reactivex.functions.Consumer

internal object LoadPurchaseInfoErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
