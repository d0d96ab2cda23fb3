/*
 * Supplies, on request, the action that prepares identification confirmation data.
 */
package identification3

import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationAction

interface IdentificationConfirmationProvider {

    fun getConfirmationData(): PrepareConfirmationAction

}
