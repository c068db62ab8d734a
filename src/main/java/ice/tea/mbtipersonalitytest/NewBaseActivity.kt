/*
 * Base activity with one-call helpers that show an error, success or progress notice through
 * NotifierceUtils. It keeps the latest notice in a field so that hideNotifierce can dismiss it.
 */
package ice.tea.mbtipersonalitytest

import android.support.v7.app.AppCompatActivity

import com.icedtealabs.notifierce.Notifierce

import ice.tea.mbtipersonalitytest.utils.NotifierceUtils

open class NewBaseActivity : AppCompatActivity() {

    private var notifierce: Notifierce? = null

    /**
     * Only showProgress sets this to true. The other show calls and hideNotifierce set it back to
     * false.
     */
    private var isInProgress = false

    fun showError(messageId: Int) {
        notifierce = NotifierceUtils.error(this, messageId)
        isInProgress = false
    }

    fun showError(message: String?) {
        notifierce = NotifierceUtils.error(this, message)
        isInProgress = false
    }

    fun showSucceed(messageId: Int) {
        notifierce = NotifierceUtils.succeed(this, messageId)
        isInProgress = false
    }

    fun showProgress(messageId: Int) {
        isInProgress = true
        notifierce = NotifierceUtils.progress(this, messageId, false)
    }

    fun hideNotifierce() {
        // When no notice is held, the null check skips the hide call.
        notifierce?.hide()
        notifierce = null
        isInProgress = false
    }
}
