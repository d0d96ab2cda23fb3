package app.transfer.model

import ru.quasano.money.transfers.api.model.RecipientAvailabilityType
import ru.quasano.money.transfers.api.model.RecipientTypeOption

/**
 * Является ли получатель доступным для выбора клиентом
 */
val RecipientTypeOption.isAvailable: Boolean
    get() = availability == RecipientAvailabilityType.AVAILABLE

/**
 * Является ли получатель недоступным для выбора клиентом
 */
val RecipientTypeOption.isUnavailable: Boolean
    get() = availability != RecipientAvailabilityType.AVAILABLE
