package app.promo2

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Checks whether [nextCheckDate] is already in the past.
 * @param nextCheckDate - date in format "E, d MM yyyy HH:mm:ss z"
 */
private fun isBeforeNow(nextCheckDate: String): Boolean {
    // Text that does not fit the pattern throws instead of returning false.
    val nextCheckDate = ZonedDateTime.parse(
        /* text = */ nextCheckDate,
        /* formatter = */ DateTimeFormatter.ofPattern("E, d MM yyyy HH:mm:ss z")
    )
    // Compared as instants, so the stored zone is taken into account.
    return nextCheckDate.isBefore(ZonedDateTime.now())
}

/**
 * A missing stored time counts as due, so a first check always runs.
 */
fun isCheckDue(id: String, getNextCheckTimeFromDB: (id: String) -> String?): Boolean {
    return getNextCheckTimeFromDB(id)
        ?.run(::isBeforeNow)
        ?: true
}
