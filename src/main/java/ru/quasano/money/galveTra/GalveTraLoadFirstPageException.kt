/*
 * Error for a failed first-page load. All instances are equal and share one hash code, whatever
 * cause they wrap, so two such failures compare as the same value and deduplicate in sets or state
 * comparisons.
 */
package ru.quasano.money.galveTra

import ru.quasano.money.core.ApplicationException

class GalveTraLoadFirstPageException(e: ApplicationException) : GalveTraException(e) {

    override fun equals(other: Any?): Boolean {
        return other is GalveTraLoadFirstPageException
    }

    override fun hashCode(): Int {
        return GalveTraLoadFirstPageException::class.java.hashCode()
    }

    override fun toString(): String {
        return "GalveTraLoadFirstPageException()"
    }
}
