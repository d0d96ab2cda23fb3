/*
 * Contract for a presenter that takes an account, submitted access codes and a view to render
 * into.
 */
package accountauth

import ru.quasano.money.account.YmAccount

interface AuthPresenter {

    fun submitAccessCode(accessCode: String)

    fun attachView(view: AuthView?)

    fun setAccount(account: YmAccount)
}
