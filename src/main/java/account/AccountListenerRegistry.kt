/*
 * Keeps the current account and tells started activities and fragments that implement
 * AccountListener whether an account is present. Each FragmentActivity gets fragment lifecycle
 * callbacks when it is created. Listeners join on start and leave on stop, and each one gets the
 * current state as soon as it joins. Setting the account notifies every listener only when the
 * account number changes.
 */
package account

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.ActivityCallbacks
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.YmEncryptedAccount

class AccountListenerRegistry : FragmentManager.FragmentLifecycleCallbacks(), ActivityCallbacks {

    /**
     * The value must be null or a YmEncryptedAccount. Any other type is still stored, but the
     * casts in afterChange then throw ClassCastException.
     */
    var account: YmAccount? by object : ObservableProperty<YmAccount?>(null) {
        override fun afterChange(prop: KProperty<*>, oldValue: YmAccount?, newValue: YmAccount?) {
            val newAccount = newValue as YmEncryptedAccount?
            val oldAccount = oldValue as YmEncryptedAccount?
            if (oldAccount?.accountNumber != newAccount?.accountNumber)
                // Going from account A to account B makes each listener get onAccountUnavailable
                // and then onAccountAvailable. Going from null to A calls only onAccountAvailable.
                // A new object with the same account number calls neither.
                listeners.forEach {
                    if (oldAccount != null) it.onAccountUnavailable()
                    if (newAccount != null) it.onAccountAvailable()
                }
        }
    }
    /**
     * The set is immutable and is replaced on every add or remove. A listener added or removed
     * during notification therefore does not change the set that forEach is iterating.
     */
    private var listeners: Set<AccountListener> = emptySet()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Passing true also reports fragments nested inside other fragments.
        if (activity is FragmentActivity) {
            // register fragment listener to handle later fragments:
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        if (activity is AccountListener)
            addListener(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (activity is AccountListener)
            removeListener(activity)
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStarted(fm, fragment)
        if (fragment is AccountListener) {
            addListener(fragment)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        // forwards to the base destroyed callback
        super.onFragmentDestroyed(fm, fragment)
        if (fragment is AccountListener) {
            removeListener(fragment)
        }
    }

    /**
     * Adding a listener that is already in the set leaves the set unchanged, but it still gets the
     * current-state callback again.
     */
    private fun addListener(l: AccountListener) {
        listeners += l
        // With no account the listener gets onAccountUnavailable. So every listener learns the
        // state on start, even if it never changes.
        if (account != null) l.onAccountAvailable() else l.onAccountUnavailable()
    }

    private fun removeListener(l: AccountListener) {
        listeners -= l
    }

}
