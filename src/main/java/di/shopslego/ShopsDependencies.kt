package di.shopslego

import app.common.messages.ResourceFailureMessageProvider
import analytics4.AnalyticsListener
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

/**
 * External dependencies the shops module needs from its host.
 */
interface ShopsDependencies {
    /**
     * Api to support http requests
     */
    val shopApi: YooshoppingShopApi

    /**
     *Entity responsible for parsing network errors
     */
    val cardService: ResourceFailureMessageProvider

    /**
     * Entity for creating and sending analytics events
     */
    val analyticsSender: AnalyticsListener

    /**
     * Factory producing an intent to open a particular shop screen
     */
    val shopIntentFactory: ShopIntentFactory
}
