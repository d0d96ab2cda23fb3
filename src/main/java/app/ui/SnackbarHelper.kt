/*
 * Shows error, plain and success notices in a CoordinatorLayout, choosing with
 * YooFinesSDK.isStandalone() between a Material Snackbar styled here and the snackbar helpers of
 * the ru.evtatia GUI library. In standalone mode each of the three public functions builds an
 * indefinite snackbar, allows its text up to five lines, colours the background and text from
 * ThemeColors, shows it and posts a dismiss on the shared main-thread handler 3500 ms later. The
 * functions differ only in the background colour and the library helper they fall back to.
 */
@file:JvmName("SnackbarHelper")

package app.ui

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.common2.ThemeColors
import com.google.android.material.snackbar.Snackbar
import ru.quasano.sdk.fines.YooFinesSDK
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.utils.notice.showSuccessMessage
import ru.evtatia.sdk.gui.utils.notice.showErrorSnackbar

/**
 * Allows up to five lines of text; the !! throws if the snackbar view has no snackbar_text child.
 */
fun Snackbar.limitTextLines() {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.maxLines = 5
}

/**
 * Bound to the main looper, so every delayed dismiss runs on the UI thread, whichever thread
 * posted it.
 */
private val handler = Handler(Looper.getMainLooper())

// Показывает снекбар и скрывает его через durationMillis
private fun Snackbar.showAutoDismiss(durationMillis: Long) {
    show()
    // With Snackbar.LENGTH_INDEFINITE this delayed dismiss is the only thing that
    // hides the snackbar. Any error from a late dismiss is swallowed.
    handler.postDelayed(
        {
            try {
                dismiss()
            } catch (_: Throwable) {
            }
        },
        durationMillis,
    )
}

fun showError(coordinatorLayout: CoordinatorLayout, error: String) {
    with(coordinatorLayout) {
        // Returns without showing anything when the layout has no context.
        context ?: return

        // Only in standalone mode are colours and timing set here; otherwise the library helper
        // builds the snackbar and this code just calls show().
        if (YooFinesSDK.isStandalone()) {
            Snackbar.make(this, error, Snackbar.LENGTH_INDEFINITE)
                .also { it.limitTextLines() }
                .apply {
                    view.setBackgroundColor(ContextCompat.getColor(context, ThemeColors.errorBackground))
                    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.setTextColor(ContextCompat.getColor(context, ThemeColors.snackbarText))
                }.showAutoDismiss(3500)
        } else {
            this.showErrorSnackbar(error).show()
        }
    }
}

fun showMessage(coordinatorLayout: CoordinatorLayout, message: String) {
    with(coordinatorLayout) {
        context ?: return

        if (YooFinesSDK.isStandalone()) {
            Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
                .also { it.limitTextLines() }
                .apply {
                    view.setBackgroundColor(ContextCompat.getColor(context, ThemeColors.messageBackground))
                    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.setTextColor(ContextCompat.getColor(context, ThemeColors.snackbarText))
                }.showAutoDismiss(3500)
        } else {
            // This resolves to the library's one-argument CoordinatorLayout extension, not to this
            // two-argument function, so it does not recurse.
            this.showMessage(message).show()
        }
    }
}

fun showSuccess(coordinatorLayout: CoordinatorLayout, success: String) {
    with(coordinatorLayout) {
        context ?: return

        if (YooFinesSDK.isStandalone()) {
            Snackbar.make(this, success, Snackbar.LENGTH_INDEFINITE)
                .also { it.limitTextLines() }
                .apply {
                    view.setBackgroundColor(ContextCompat.getColor(context, ThemeColors.successBackground))
                    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.setTextColor(ContextCompat.getColor(context, ThemeColors.snackbarText))
                }.showAutoDismiss(3500)
        } else {
            this.showSuccessMessage(success).show()
        }
    }
}
