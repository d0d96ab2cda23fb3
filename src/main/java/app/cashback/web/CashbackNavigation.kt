/*
 * Declares how cashback screens open pages in the app or externally and get configured links and
 * the enabled flag.
 */
package app.cashback.web

import android.app.Activity
import api.result.Outcome

interface CashbackNavigation {

    fun openWebPage(activity: Activity, url: String)

    fun openExternalLink(activity: Activity, url: String)

    fun getTermsUrl(): String?

    fun getIsCashbackEnabled(): Outcome<Boolean>

    fun getHelpUrl(): String

    fun getSupportUrl(): String
}
