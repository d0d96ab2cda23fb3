/*
 * openUrl and dialPhone build VIEW and DIAL intents and send them through startActivityOrReport.
 * That function starts an activity only when the package manager finds at least one
 * default-category handler. Otherwise it records a Throwable to Crashlytics instead of calling
 * startActivity, which would throw ActivityNotFoundException.
 */
@file:JvmName("IntentsKt")

package util.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivityOrReport(intent)
}

fun Activity.dialPhone(phoneNumber: String) {
    val phoneIntent = createDialIntent(phoneNumber)
    startActivityOrReport(phoneIntent)
}

private fun Context.startActivityOrReport(intent: Intent) {
    if (canHandleIntent(intent)) startActivity(intent)
    else {
        val exception = Throwable("Couldn't find any activity for intent: $intent")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

fun createDialIntent(phoneNumber: String): Intent {
    val phoneIntent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
    phoneIntent.data = Uri.parse("tel:$phoneNumber")
    return phoneIntent
}

fun Context.canHandleIntent(intent: Intent): Boolean {
    return queryActivities(intent).isNotEmpty()
}

@Suppress("DEPRECATION")
private fun Context.queryActivities(intent: Intent): List<ResolveInfo> {
    // The elvis turns a null result into an empty list, so canHandleIntent then returns false
    // instead of throwing.
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) ?: emptyList()
}
