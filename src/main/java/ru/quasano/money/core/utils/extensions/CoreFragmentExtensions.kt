@file:JvmName("CoreFragmentExtensions")

package ru.quasano.money.core.utils.extensions

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.extensions.showSnackbar
import extensions.commitIfNotSaved
import ru.quasano.money.core.notifications.Notice
import java.io.FileDescriptor
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.jvm.JvmOverloads

/**
 * Search for fragment by its [id] in the child fragment manager.
 *
 * Returns null if the fragment is detached or the child fragment manager has already saved its state.
 */
fun Fragment.findFragmentById(id: Int): Fragment? {
    // Returns null rather than throwing when the fragment is detached or the child manager's state
    // is saved.
    return withChildFragmentManager { manager -> manager.findFragmentById(id) }
}

fun <T : View> Fragment.findViewByIdInFragment(@IdRes id: Int): T? {
    return view?.findViewById<T>(id)
}

private fun Fragment.logFragmentDump() {
    // The throwable only captures the current stack for logging; it is never thrown.
    val throwable = IllegalStateException().fillInStackTrace()
    // write fragment dump to string
    val stringWriter = StringWriter()
    // The FileDescriptor is unused by dump; the output goes only to the StringWriter.
    dump(
        "",
        FileDescriptor(),
        PrintWriter(stringWriter),
        emptyArray()
    )
    // log dump to console and Crashlytics
    val dump = stringWriter.toString()
    Log.d("TRANSACTION_DEBUG", dump, throwable)
    FirebaseCrashlytics.getInstance().log("3 : TRANSACTION_DEBUG : $dump")
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

@JvmOverloads
fun Fragment.showSnackbarRes(
    @StringRes messageResId: Int,
): Snackbar = showSnackbarResWithAction(messageResId)

@JvmOverloads
fun Fragment.showSnackbarResWithAction(
    @StringRes messageResId: Int,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null,
): Snackbar = showNoticeSnackbar(
    notice = Notice.createPlain(getString(messageResId)),
    actionResId = actionResId,
    onActionClick = onActionClick
)

@JvmOverloads
fun Fragment.showSnackbarWithMessage(
    message: CharSequence,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null,
): Snackbar = showNoticeSnackbar(
    notice = Notice.createPlain(message),
    actionResId = actionResId,
    onActionClick = onActionClick
)

@JvmOverloads
fun Fragment.showNoticeSnackbar(
    notice: Notice,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null,
): Snackbar {
    // Throws if called before onCreateView or after the view is destroyed, because the snackbar
    // needs a view to attach to.
    val view = view ?: throw NullPointerException("fragment has no layout")
    return notice.showSnackbar(
        view = view,
        actionResId = actionResId,
        onActionClick = onActionClick
    )
}

@JvmOverloads
fun showNoticeSnackbarInView(
    notice: Notice,
    view: View,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null,
): Snackbar =
    notice.showSnackbar(
        view = view,
        actionResId = actionResId,
        onActionClick = onActionClick
    )

/**
 * Выполняет транзакцию в childFragmentManager; если фрагмент отсоединён или транзакция не выполнена,
 * логирует дамп фрагмента
 */
@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun Fragment.executeChildTransaction(
    block: (FragmentTransaction) -> Unit
) {
    // A detached fragment's child manager is not used; the state is logged instead of committing.
    if (isDetached) {
        logFragmentDump()
        return
    }
    // A false result means the commit was skipped because state was already saved, so the dump is
    // logged.
    if (!getChildFragmentManager().commitIfNotSaved(block)) {
        logFragmentDump()
    }
}

/**
 * Выполняет транзакцию в fragmentManager; если транзакция не выполнена, логирует дамп фрагмента
 */
@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun Fragment.executeTransaction(
    block: (FragmentTransaction) -> Unit
) {
    // When fragmentManager is null the comparison is not false, so nothing is logged and no
    // transaction runs.
    if (fragmentManager?.commitIfNotSaved(block) == false) {
        logFragmentDump()
    }
}

/**
 * Безопасная работа с [FragmentManager] - вызывает [block] с child fragment manager, если его state ещё не сохранён,
 * иначе возвращает null.
 */
@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun <T> Fragment.withChildFragmentManager(block: (FragmentManager) -> T): T? {
    if (isDetached) {
        return null
    }
    // A manager whose state is saved would throw on commit, so it is treated as unavailable.
    val fragmentManager = getChildFragmentManager().takeUnless { manager ->
        manager.isStateSaved
    }
    if (fragmentManager == null) {
        return null
    }
    return block(fragmentManager)
}

/**
 * Безопасная работа с [FragmentManager] - вызывает [block] с fragment manager, если его state ещё не сохранён,
 * иначе возвращает null.
 */
@SuppressLint("UseWithFragmentManagerInsteadOfGetFragmentManager")
fun <T> Fragment.withFragmentManager(block: (FragmentManager) -> T): T? {
    val fragmentManager = fragmentManager
    if (fragmentManager == null) {
        return null
    }
    val safeFragmentManager = fragmentManager.takeUnless {
        fragmentManager.isStateSaved
    }
    if (safeFragmentManager == null) {
        return null
    }
    return block(safeFragmentManager)
}

/**
 * Безопасная работа с parentFragment: вызывает [block] с родительским фрагментом;
 * если его нет, логирует дамп фрагмента и возвращает null.
 */
fun <T> Fragment.withParentFragment(block: (Fragment) -> T): T? {
    // The dump is logged only when there is no parent, in which case block is not called and null
    // is returned.
    if (parentFragment == null) {
        logFragmentDump()
    }
    val parentFragment = parentFragment ?: return null
    return block(parentFragment)
}
