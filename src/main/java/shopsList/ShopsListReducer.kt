package shopsList

import analytics4.AnalyticsListener
import app.shops.preview.ShopPreviewResult
import app.shops.preview.ShopsPreviewAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

/**
 * Sends analytics events for the all-shops list, then delegates to the business logic.
 */
class ShopsListReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ShopPreviewResult, ShopsPreviewAction) -> f_2<ShopPreviewResult, ShopsPreviewAction>
) : (ShopPreviewResult, ShopsPreviewAction) -> f_2<ShopPreviewResult, ShopsPreviewAction> {

    /**
     * Analytics run before delegation and never change the result, which always comes from the
     * business logic.
     */
    override fun invoke(
        state: ShopPreviewResult,
        action: ShopsPreviewAction
    ): f_2<ShopPreviewResult, ShopsPreviewAction> {
        // Only the first LoadContentSuccess while Loading counts as a screen view, and only
        // SendAnalyticsSelectingShop while Content counts as a shop tap; other pairs send nothing.
        when (state) {
            is ShopPreviewResult.Loading -> trackScreen(action)
            is ShopPreviewResult.Content -> trackShopTap(action)
            else -> Unit
        }
        return businessLogic.invoke(state, action)
    }

    private fun trackScreen(action: ShopsPreviewAction) {
        if (action is ShopsPreviewAction.LoadContentSuccess) {
            analyticsSender.onEvent(AnalyticsEvent(SCREEN_NAME))
        }
    }

    private fun trackShopTap(action: ShopsPreviewAction) {
        if (action is ShopsPreviewAction.SendAnalyticsSelectingShop) {
            analyticsSender.onEvent(
                AnalyticsEvent("shopping.ShopsList.TapOnShop")
                    .addParameter(StringParameter("from", SCREEN_NAME))
                    .addParameter(StringParameter("shopName", action.shopName))
                    .addParameter(StringParameter("shopId", action.shopId))
            )
        }
    }

    private companion object {
        const val SCREEN_NAME = "shopping.ShopsList.AllShops"
    }
}
