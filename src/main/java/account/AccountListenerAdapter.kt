/*
 * Forwards each account to the wrapped callback, after first registering itself as the provider's
 * change listener.
 */
package account

import ru.quasano.money.account.YmAccount

internal class AccountListenerAdapter(
    private val accountProvider: AccountProvider,
    private val listener: (YmAccount) -> Unit
) : (YmAccount) -> Unit {
    override fun invoke(account: YmAccount) {
        accountProvider.addChangeListener(this)
        listener.invoke(account)
    }
}
