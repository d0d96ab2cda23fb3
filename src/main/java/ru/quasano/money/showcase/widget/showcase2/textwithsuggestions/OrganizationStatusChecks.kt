/*
 * Reports whether suggestion JSON marks the organization as liquidating; missing or malformed
 * status data yields false instead of throwing.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import org.json.JSONObject
import java.util.Locale

fun JSONObject.isLiquidating(locale: Locale) = try {
    val status = getJSONObject("organizationStatus")
        .getString("status").lowercase(locale)
    "liquidating" == status
} catch (ex: Exception) {
    //Ignore it. Returns false
    false
}
