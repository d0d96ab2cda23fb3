package account

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.accountprovider.AccountProviderImpl

/**
 * Storage and management of YmAccount.
 *
 */
interface AccountProvider {

    /**
     * Account, if available, `null` otherwise.
     */
    val account: YmAccount?

    /**
     * Adds listener.
     *
     * @param listener listener to add
     */
    fun addChangeListener(listener: (YmAccount) -> Unit)

    /**
     * Adds one-shot listener.
     *
     * @param listener listener to add
     */
    fun addOneShotListener(listener: (YmAccount) -> Unit)

    /**
     * Stores new account.
     *
     * @param newAccount new account, `null` when no account is open
     */
    fun setAccount(newAccount: YmAccount?)

    /**
     * Observes account while in [targetState].
     *
     * @param owner lifecycle owner to react on lifecycle events
     * @param targetState state at which to call [listener]
     * @param listener listener to be called
     */
    fun observe(owner: LifecycleOwner, targetState: Lifecycle.State, listener: (YmAccount) -> Unit)

    companion object {

        /**
         * @return `AccountProvider` stored in the Android context.
         */
        fun from(context: Context): AccountProvider {
            // Looked up by class name on the application context; the cast throws if no provider
            // is registered under that name.
            return context.applicationContext.getSystemService(AccountProvider::class.java.name) as AccountProvider
        }

        /**
         * @return new instance of `AccountProvider`
         */
        fun create(): AccountProvider {
            return AccountProviderImpl()
        }
    }
}
