package ice.tea.mbtipersonalitytest

import java.util.NoSuchElementException

class Optional<out M>(private val optional: M?) {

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
         * One shared empty instance, typed as Nothing so it serves as an Optional of any type.
         */
        val EMPTY = Optional<Nothing>(null)
    }
}
