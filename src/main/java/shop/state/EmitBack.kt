/*
 * Sends ShopInfoAction.Back as a one-off effect, with no state change.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.ShopInfoAction

internal suspend fun CategoryBusinessLogic.emitBack() {
    showEffect(ShopInfoAction.Back)
}
