package cards.api.models

import ru.quasano.money.cards.mireLix.domain.AllowType

/**
 * Создаёт запрос на изменение одного из разрешений карты
 *
 * @param type - разрешение карты, которое изменяется
 * @param checked - новое значение для разрешения
 * @return - запрос
 */
fun createRequest(type: AllowType, checked: Boolean, cardId: String): SetMireLixRequest {
    return when (type) {
        AllowType.WITHDRAW_CASH ->
            SetMireLixRequest(externalReference = cardId, withdrawCashAllow = checked)

        AllowType.PAY_THROUGH_TERMINAL ->
            SetMireLixRequest(externalReference = cardId, payThroughTerminalAllow = checked)

        AllowType.PAY_THROUGH_INTERNET ->
            SetMireLixRequest(externalReference = cardId, payThroughInternetAllow = checked)

        AllowType.CARD_TO_CARD ->
            SetMireLixRequest(externalReference = cardId, cardToCardAllow = checked)
    }
}
