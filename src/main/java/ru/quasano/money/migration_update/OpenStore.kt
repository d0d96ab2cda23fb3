package ru.quasano.money.migration_update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the app store page of [packageName], where the user installs the update; [onError] runs
 * when no installed app can show that page.
 */
fun Fragment.openStore(packageName: String, onError: () -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}
