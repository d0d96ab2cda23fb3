/*
 * Declares the source of a YmAccount built for an optional registration date.
 */
package app.auth

import api.result.Outcome
import datetime.DateTime
import ru.quasano.money.account.YmAccount

interface AccountRepository {
    fun fetchAccount(regDate: DateTime?): Outcome<YmAccount>
}
