package app.deeplink2

import cards.deeplink.DeeplinkData
import ru.quasano.money.cards.listCoordinator.CardListAction

/**
 * Turns deeplink data into the card list state of the screen the user should land on.
 */
interface DeeplinkResolver {

    /**
     * Принимает данные диплинка и возвращает состояние экрана, в который должен попасть пользователь.
     *
     * @param deeplinkData данные диплинка
     * @return состояние экрана, в который пользователь должен попасть
     */
    suspend fun resolve(deeplinkData: DeeplinkData?): CardListAction
}
