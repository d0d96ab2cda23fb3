/*
 * Contract for activating a YmAccount, reporting success or failure as an Outcome.
 */
package accountauth

import api.result.Outcome
import ru.quasano.money.account.YmAccount

interface ContactlessCardRepository {

    fun activateAccount(account: YmAccount): Outcome<Unit>
}
