/*
 * Contract for linking a YmAccount, reporting success or failure as an Outcome.
 */
package accountauth

import api.result.Outcome
import ru.quasano.money.account.YmAccount

interface AccountRepository {

    fun linkAccount(account: YmAccount): Outcome<Unit>
}
