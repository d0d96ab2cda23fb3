/*
 * Extension functions on Context that read device and app state (Android ID, heap memory class,
 * package presence, the debuggable flag, notification permission) and put plain text on the
 * clipboard. Each function stands alone, reads its setting or system service at call time and
 * keeps no state.
 */
@file:JvmName("AndroidUtils")

package extensions

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String {
    // A device without an Android ID gives an empty one.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * Per-app heap limit in megabytes that ActivityManager reports for this device.
 */
val Context.memoryClass: Int
    get() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.memoryClass
    }

fun Context.isPackageInstalled(applicationPackage: String): Boolean {
    var packageInfo: PackageInfo? = null
    // A missing package throws NameNotFoundException, which is swallowed, so the result is false.
    try {
        packageInfo = packageManager.getPackageInfo(applicationPackage, 0)
    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    return (packageInfo != null)
}

fun Context.isDebuggable(): Boolean {
    return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has no label and replaces the current primary clip.
    val clip = ClipData.newPlainText(null, text)
    clipboard.setPrimaryClip(clip)
}

fun Context.isNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}
