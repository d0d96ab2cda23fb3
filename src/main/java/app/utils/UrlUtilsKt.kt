/*
 * Picks an offer's link: the accept block's shop URL if it validates, else the offer's own shop
 * URL. Null, empty or invalid strings give null.
 */
package app.utils

import android.webkit.URLUtil
import offers2.Offer

fun Offer.extractUrl(): String? = (accept?.shopUrl?.validateUrl() ?: shopUrl?.validateUrl())

fun String?.validateUrl(): String? {
    return if (this != null && this.isNotEmpty()) {
        if (startsWith("walletapp://") || URLUtil.isValidUrl(this)) this else null
    } else {
        null
    }
}
