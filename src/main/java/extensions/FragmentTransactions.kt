/*
 * Runs a caller-built FragmentTransaction only while the manager's state is not yet saved, since a
 * commit after that throws IllegalStateException. A transaction the block leaves empty is not
 * committed. commitSafely reports a skipped transaction to Logcat and Crashlytics, and
 * commitIfNotSaved reports it through its return value. runInTransaction delegates to
 * commitIfNotSaved.
 */
@file:JvmName("FragmentTransactions")

package extensions

import android.annotation.SuppressLint
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileDescriptor
import java.io.PrintWriter
import java.io.StringWriter

@SuppressLint("UseRunInTransactionInsteadOfBeginTransaction")
fun FragmentManager.commitSafely(block: FragmentTransaction.() -> Unit) {
    if (isStateSaved) {
        // This exception is never thrown. It carries the stack trace for the log and for a
        // non-fatal Crashlytics report, alongside a dump of the manager's state.
        val e = IllegalStateException().fillInStackTrace()
        val sw = StringWriter()
        this.dump("", FileDescriptor(), PrintWriter(sw), arrayOf<String>())
        val transactionNotSavedString = sw.toString()
        Log.d("TRANSACTION_DEBUG", transactionNotSavedString, e)

        FirebaseCrashlytics.getInstance().log("3 : TRANSACTION_DEBUG : ${transactionNotSavedString}")
        FirebaseCrashlytics.getInstance().recordException(e)
    } else {
        beginTransaction().apply(block).also {
            if (!it.isEmpty) {
                it.commit()
            }
        }
    }
}

@SuppressLint("UseRunInTransactionInsteadOfBeginTransaction")
fun FragmentManager.commitIfNotSaved(block: FragmentTransaction.() -> Unit): Boolean {
    // When this is false, the block is never invoked.
    val hasCommit = !isStateSaved
    if (hasCommit) {
        beginTransaction().apply(block).also {
            if (!it.isEmpty) {
                it.commit()
            }
        }
    }
    return hasCommit
}

/**
 * Runs [block] in a new transaction of this manager and commits it; when the state is already
 * saved the transaction is dropped, as in [commitIfNotSaved].
 */
fun FragmentManager.runInTransaction(block: FragmentTransaction.() -> Unit) {
    commitIfNotSaved(block)
}
