/*
 * Stores a DateTime in a Bundle as two entries, epoch millis under key#1 and its TimeZone under
 * key#2, and rebuilds it from them.
 */
package extensions

import android.os.Bundle
import datetime.DateTime
import java.util.TimeZone

fun Bundle.getDateTime(key: String): DateTime? {
    val time = getSerializable("$key#1") as Long?
    val zoneId = getSerializable("$key#2") as TimeZone?
    return if (zoneId == null || time == null) {
        null
    } else {
        DateTime.from(time, zoneId)
    }
}

fun Bundle.putDateTime(key: String, dateTime: DateTime?) {
    putSerializable(key + "#1", dateTime?.toDate()?.time)
    putSerializable("$key#2", dateTime?.timeZone)
}
