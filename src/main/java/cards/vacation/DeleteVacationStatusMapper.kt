/*
 * Maps the API delete-vacation status to the domain status of the same name.
 */
package cards.vacation

import ru.quasano.money.cards.api.old.model.DeleteVacationStatus
import ru.quasano.money.cards.vacations.domain.DeleteVacationStatusDomain

internal fun DeleteVacationStatus.toDomain(): DeleteVacationStatusDomain {
    // There is no else branch, so any status added to the API enum must be mapped here before this
    // compiles.
    return when (this) {
        DeleteVacationStatus.REFUSED -> DeleteVacationStatusDomain.REFUSED
        DeleteVacationStatus.SUCCESS -> DeleteVacationStatusDomain.SUCCESS
    }
}
