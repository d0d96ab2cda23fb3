/*
 * Sealed base for transfer recipients; each subclass must supply its RecipientType.
 */
package app.transfer.model

import ru.quasano.money.transfers.api.model.RecipientType

sealed class Recipient {

    abstract val type: RecipientType
}
