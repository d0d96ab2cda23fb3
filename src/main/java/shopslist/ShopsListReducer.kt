/*
 * Wraps a reducer function with analytics: each invoke picks an event from the current state and
 * action, sends it, and returns the wrapped businessLogic result unchanged. Empty plus
 * LoadContentSuccess logs the home screen; Content plus SendAnalyticsSelectingShop logs a shop
 * tap.
 */
package shopslist

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import shop.promo.ShopPromoResult
import shop.promo.ShopPromoAction

/**
 * Sends analytics events for the shops list, then delegates to the business logic.
 */
class ShopsListReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ShopPromoResult, ShopPromoAction) -> f_2<ShopPromoResult, ShopPromoAction>
) : (ShopPromoResult, ShopPromoAction) -> f_2<ShopPromoResult, ShopPromoAction> {

    override fun invoke(
        state: ShopPromoResult,
        action: ShopPromoAction
    ): f_2<ShopPromoResult, ShopPromoAction> {
        // The when matches on state first, so a LoadContentSuccess arriving in the Content state
        // is not tracked.
        when (state) {
            is ShopPromoResult.Empty -> {
                trackHomeScreen(action)
            }
            is ShopPromoResult.Content -> {
                trackShopTap(action)
            }
            is ShopPromoResult.Error -> Unit
        }
        // Analytics is sent before delegation, so events fire even if businessLogic throws.
        return businessLogic.invoke(state, action)
    }

    private fun trackShopTap(action: ShopPromoAction) {
        if (action is ShopPromoAction.SendAnalyticsSelectingShop) {
            sendShopTapEvent(action.shopName, action.shopId)
        }
    }

    private fun trackHomeScreen(action: ShopPromoAction) {
        if (action is ShopPromoAction.LoadContentSuccess) {
            analyticsSender.onEvent(
                AnalyticsEvent("shopping.ShopsList.HomeScreen")
            )
        }
    }

    private fun sendShopTapEvent(shopName: String, shopId: String) {
        // The from parameter is fixed to the home screen event name, linking every tap to that
        // screen.
        analyticsSender.onEvent(
            AnalyticsEvent("shopping.ShopsList.TapOnShop")
                .addParameter(StringParameter("from", "shopping.ShopsList.HomeScreen"))
                .addParameter(StringParameter("shopName", shopName))
                .addParameter(StringParameter("shopId", shopId))
        )
    }
}
