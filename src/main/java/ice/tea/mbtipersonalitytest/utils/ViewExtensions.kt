/*
 * Kotlin extensions that show a view or remove it from layout.
 */
package ice.tea.mbtipersonalitytest.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
