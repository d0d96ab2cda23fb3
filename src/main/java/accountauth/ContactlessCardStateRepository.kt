/*
 * Contract for saving a ContactlessCardState for a numeric uid, reporting an Outcome.
 */
package accountauth

import api.result.Outcome
import ru.quasano.money.auth.external.ContactlessCardState

interface ContactlessCardStateRepository {

    fun saveCardState(uid: Long, state: ContactlessCardState): Outcome<Unit>
}
