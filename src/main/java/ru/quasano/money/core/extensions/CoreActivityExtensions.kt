/*
 * Extension functions on Android activities for fragment transactions, system bar appearance, the
 * soft keyboard and snackbars. Fragment work goes through withFragmentManager or
 * commitFragmentTransaction. When the work is skipped because the state is saved, or when
 * commitIfNotSaved reports failure, they call logTransactionError, which writes a dump of the
 * activity's state to Logcat and Crashlytics. The status and navigation bar helpers each switch
 * one systemUiVisibility flag and leave the other flags as they were. The snackbar helpers form a
 * chain: a string resource becomes text, the text becomes a plain Notice, and the Notice is shown
 * anchored on the content view.
 */
@file:JvmName("CoreActivityExtensions")

package ru.quasano.money.core.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.events.ImageResIds
import common.extensions.showSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.commitIfNotSaved
import java.io.FileDescriptor
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.math.abs
import ru.quasano.money.core.notifications.Notice
import ru.evtatia.sdk.gui.utils.extensions.getNavigationBarHeight

// Runs block only when the state is not saved yet; logs when the state is already saved
@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun <T> FragmentActivity.withFragmentManager(block: (FragmentManager) -> T?): T? {
    return supportFragmentManager
        .takeIf { !it.isStateSaved }
        ?.let {
            block(it)
        }
        .also {
            // Logs only when the state is saved, not when the block itself returns null.
            if (it == null && supportFragmentManager.isStateSaved) logTransactionError()
        }
}

@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun <T> FragmentActivity.withSupportFragmentManager(block: (FragmentManager) -> T): T {
    // Unlike withFragmentManager, this runs the block even after the state is saved and logs
    // nothing.
    return block(supportFragmentManager)
}

@RequiresApi(api = Build.VERSION_CODES.O)
fun AppCompatActivity.enableLightNavigationBar() {
    window.decorView.apply {
        // OR sets the light-navigation bit and keeps every other visibility flag already set.
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

fun AppCompatActivity.setLightStatusBar() {
    window.decorView.apply {
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun FragmentActivity.findFragmentByTag(tag: String?): Fragment? {
    // Returns null both when no fragment has the tag and when the state is saved; only the second
    // case is logged.
    return withFragmentManager { it.findFragmentByTag(tag) }
}

/**
 * The !! makes a missing content view throw NullPointerException instead of returning null.
 */
fun Activity.getContentView(): View = findViewById<View>(android.R.id.content)!!

fun Activity.getKeyboardHeight(): Int {
    // A positive navigation bar height is returned as is, and the window measurement below is
    // skipped.
    var keyboardHeight = getNavigationBarHeight()
    if (keyboardHeight <= 0) {
        // The fallback starts from a dimension resource, which is kept unless the measured gap
        // below looks plausible.
        keyboardHeight = resources.getDimensionPixelSize(ImageResIds.resourceId)
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top
        val activityHeight = window.findViewById<View>(android.R.id.content)!!.top
        // This is the gap between the top of the visible frame and the top of the content view.
        val diff = abs(activityHeight - statusBarHeight)

        // The gap must be positive and below twice the fallback. With a fallback of 300px, a gap
        // of 80 gives 80, while a gap of 0 or 700 keeps 300.
        if (diff < keyboardHeight * 2 && diff > 0) {
            keyboardHeight = diff
        }
    }
    return keyboardHeight
}

/**
 * Yields null rather than throwing when the service is absent or is not an InputMethodManager.
 */
fun Activity.getInputMethodManager() =
    getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

fun Activity?.hideKeyboard() {
    // With no focused view there is no window token to hide the keyboard from, so nothing happens.
    if (this == null || isFinishing) return
    window.currentFocus?.let { focusedView ->
        getInputMethodManager()?.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}

fun Activity?.showKeyboard(view: View) {
    if (this == null || isFinishing) return
    getInputMethodManager()?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Whether the activity can still show UI: it is neither finishing nor destroyed.
 */
fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed

/**
 * True only in RESUMED; STARTED or CREATED give false.
 */
fun AppCompatActivity.isResumed(): Boolean {
    return lifecycle.currentState == Lifecycle.State.RESUMED
}

private fun FragmentActivity.logTransactionError() {
    // The throwable is only created to capture the current call stack for the log and the crash
    // report; it is never thrown.
    val throwable = IllegalStateException().fillInStackTrace()
    val writer = StringWriter()
    val printer = PrintWriter(writer)
    // dump prints the activity and fragment state into the string writer, which becomes the logged
    // message.
    this.dump("", FileDescriptor(), printer, emptyArray<String>())
    val message = writer.toString()
    Log.d("TRANSACTION_DEBUG", message, throwable)
    FirebaseCrashlytics.getInstance().log("3 : TRANSACTION_DEBUG : $message")
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun AppCompatActivity.setNavigationBarLight(isLight: Boolean) {
    // Below Android O this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // true clears the light-navigation flag and false sets it.
        if (isLight) {
            disableLightNavigationBar()
        } else {
            enableLightNavigationBar()
        }
    }
}

fun AppCompatActivity.setStatusBarLight(isLight: Boolean) {
    // true clears the light status bar flag and false sets it.
    if (isLight) {
        clearLightStatusBar()
    } else {
        // On Meizu the flag is applied with a delay while the activity is not resumed
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("meizu") && !isResumed()) {
            // The runnable is posted on the decor view and runs after 500 ms, even if the activity
            // is still not resumed by then.
            window.decorView.postDelayed(
                {
                    applyLightStatusBar()
                },
                500
            )
        } else {
            setLightStatusBar()
        }
    }
}

private fun AppCompatActivity.applyLightStatusBar() {
    setLightStatusBar()
}

fun Activity.showSnackbar(@StringRes messageResId: Int): Snackbar {
    // No action is passed, so the snackbar shows only the message.
    return showSnackbarWithAction(messageResId)
}

fun Activity.showSnackbarWithAction(
    @StringRes messageResId: Int,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    // The string is resolved here, so the rest of the chain works with plain text.
    val message = getString(messageResId)
    return showMessageSnackbarWithAction(message, actionResId, onActionClick)
}

fun Activity.showMessageSnackbar(message: CharSequence): Snackbar {
    return showMessageSnackbarWithAction(message)
}

fun Activity.showMessageSnackbarWithAction(
    message: CharSequence,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    // Wrapping the text in a plain Notice makes every snackbar path end in Notice.showSnackbar.
    val notice = Notice.createPlain(message)
    return showNoticeSnackbarWithAction(notice, actionResId, onActionClick)
}

fun Activity.showNoticeSnackbar(notice: Notice): Snackbar {
    return showNoticeSnackbarWithAction(notice)
}

fun Activity.showNoticeSnackbarWithAction(
    notice: Notice,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    // getContentView supplies the anchor, so this throws if the content view is missing.
    return notice.showSnackbar(
        getContentView(),
        actionResId,
        onActionClick
    )
}

@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun FragmentActivity.commitFragmentTransaction(block: (FragmentTransaction) -> Unit) {
    // On failure the state is logged; the transaction is not retried.
    val success = supportFragmentManager.commitIfNotSaved(block)
    if (!success) {
        logTransactionError()
    }
}

@RequiresApi(api = Build.VERSION_CODES.O)
fun AppCompatActivity.disableLightNavigationBar() {
    window.decorView.apply {
        // AND with the inverted mask clears only the light-navigation bit.
        systemUiVisibility =
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }
}

fun AppCompatActivity.clearLightStatusBar() {
    window.decorView.apply {
        systemUiVisibility =
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Activity.setStatusBarColor(@ColorRes colorResId: Int) {
    // ContextCompat.getColor resolves the resource id to a colour int before it is assigned.
    window.statusBarColor = ContextCompat.getColor(this, colorResId)
}

fun Activity.clearWindowBackground() {
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
