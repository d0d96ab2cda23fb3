/*
 * Keeps one AccountPrefsManager shared across threads. awaitSession blocks on the lock monitor
 * until init has stored a manager, and init replaces it and wakes every waiter. Both methods hold
 * the same monitor.
 */
package app.session

import account.prefs.AccountPrefsManager
import android.content.Context
import com.google.gson.Gson

/**
 * Позволяет получить [AccountPrefsManager] там, где напрямую его получить не выходит.
 */
object SessionHolder: SessionProvider {

    private val lock = Object()

    private var session: AccountPrefsManager? = null

    override fun awaitSession(): AccountPrefsManager {
        synchronized(lock) {
            var result = session
            // The loop checks session again after every wakeup or interrupt and keeps waiting
            // while it is still null.
            while (result == null) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                result = session
            }
            lock.notifyAll()
            return result!!
        }
    }

    fun init(context: Context, gson: Gson, accountId: String) {
        synchronized(lock) {
            this.session = AccountPrefsManager(context, gson, accountId)
            // Wake up threads blocked in awaitSession
            lock.notifyAll()
        }
    }
}
