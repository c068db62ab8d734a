package ice.tea.mbtipersonalitytest

import java.util.NoSuchElementException

class Optional<M>(private val optional: M?) {

    val isPresent: Boolean
        get() = optional != null

    /**
     * Throws NoSuchElementException when empty, so check isPresent first.
     */
    fun get(): M {
        if (optional == null) throw NoSuchElementException("No value present")
        return optional
    }

    companion object {

        /**
         * One shared empty instance, typed as Any.
         */
        val EMPTY = Optional<Any>(null)
    }
}
