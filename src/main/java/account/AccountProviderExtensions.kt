package account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.quasano.money.account.YmAccount

/**
 * Observes account while in [targetState].
 *
 * @param owner lifecycle owner to react on lifecycle events
 * @param targetState state at which to call [listener]
 * @param listener listener to be called
 */
fun AccountProvider.observeWithLifecycle(
    owner: LifecycleOwner,
    targetState: Lifecycle.State,
    listener: (YmAccount) -> Unit
) {
    // The adapter adds itself as a change listener on each call, so after the first account it
    // goes on receiving changes.
    observe(owner, targetState, AccountListenerAdapter(this, listener))
}

/**
 * Adds [listener] as a one-shot listener.
 *
 * @param listener listener to be called
 */
fun AccountProvider.observeAccount(listener: (YmAccount) -> Unit) {
    // Although added one-shot, the adapter then registers as a change listener, so later account
    // changes also reach the listener.
    addOneShotListener(AccountListenerAdapter(this, listener))
}
