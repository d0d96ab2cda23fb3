package app.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import analytics.ActivityResultLauncherProvider
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

fun Intent.withReferrerInfo(context: Context?, referrerInfo: ReferrerInfo?): Intent {
    // An explicit referrerInfo takes priority. Without one, the context must implement
    // ActivityResultLauncherProvider, or an Exception is thrown; a null context throws too.
    val info = referrerInfo ?: ReferrerInfo(
        (context as? ActivityResultLauncherProvider)?.screenName
            ?: throw Exception("context does not implement ${ActivityResultLauncherProvider::class.java.simpleName}"))
    return apply { putExtra("ru.quasano.money.extra.REFERRER_INFO", info) }
}

fun Intent.copyActionAndData(intent: Intent) {
    action = intent.action
    data = intent.data
}

/**
 * Delegates to startActivity; an intent that no activity handles is dropped instead of crashing
 * the caller.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Nothing to start.
    }
}
