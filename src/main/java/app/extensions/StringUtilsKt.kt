/*
 * Helpers that keep only the digits of a string, look up a bank name using those digits as an SBP
 * id, and wrap a string in a view Intent.
 */
package app.extensions

import android.content.Intent
import android.net.Uri
import bank.lookup.BankFinder

internal fun String.filterDigits(): String {
    return filterTo(StringBuilder()) { it.isDigit() }.toString()
}

internal fun String.getBankName(banksManager: BankFinder): String? {
    return banksManager.findBySbpId(filterDigits()).name.value
}

internal fun String.toViewIntent(): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(this))
}
