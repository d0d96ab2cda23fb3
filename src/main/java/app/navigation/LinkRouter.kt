/*
 * Declares navigation entry points: intents for identification, login and cashback screens, and
 * URL opening inside or outside the app. It also covers loyalty fragment and title lookup, config
 * version strings and a web-availability check.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface LinkRouter {

    fun identificationIntent(context: Context): Intent

    fun openUrl(context: Context, url: String)

    fun openUrlInApp(context: Context, url: String)

    fun getConfigValue(): String?

    fun loginIntent(context: Context, method: String): Intent

    fun getLoyaltyTitle(): String

    fun cashbackIntent(context: Context, url: String): Intent

    fun cashbackCardsFragment(): Fragment

    fun isWebAvailable(activity: Activity): Boolean

    fun getVersionName(): String?
}
