/*
 * Runs a VK Pay checkout requested by the web app and reports its outcome. checkout registers the
 * call, then startCheckout validates the JSON and builds transaction info, merchant info and a
 * config. It then opens the checkout on the host FragmentActivity and subscribes to results.
 * handleCheckoutResult answers only for the matching order id and then releases the observer and
 * the subscription kept in paymentDisposable. Problems with the request parameters become
 * INVALID_PARAMS or MISSING_PARAMS failures.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.fragment.app.FragmentActivity
import com.vk.core.extensions.nullIfEmpty
import com.vk.core.extensions.findActivity
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.vkpay.checkout.VkCheckoutErrorReason
import com.vk.superapp.vkpay.checkout.VkCheckoutFailed
import com.vk.superapp.vkpay.checkout.VkCheckoutResult
import com.vk.superapp.vkpay.checkout.VkCheckoutResultDisposable
import com.vk.superapp.vkpay.checkout.VkCheckoutSuccess
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.api.dto.model.VkExtraPaymentOptions
import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo
import com.vk.superapp.vkpay.checkout.api.dto.model.VkOrderDescription
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfigBuilder
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutParams
import org.json.JSONException
import org.json.JSONObject

internal class JsVkPayCheckoutDelegate(private val bridge: JsVkBrowserCoreBridge) {

    /**
     * Subscription to checkout results; it is set when a checkout starts and cleared once a result
     * for its order is handled.
     */
    private var paymentDisposable: VkCheckoutResultDisposable? = null

    fun checkout(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.VKPAY_CHECKOUT, data)) return
        startCheckout(data, JsApiMethodType.VKPAY_CHECKOUT)
    }

    /**
     * JSONException, IllegalArgumentException (such as an unknown currency name rejected by
     * valueOf) and NoClassDefFoundError are turned into failure events.
     */
    fun startCheckout(data: String?, method: JsApiMethodType) {
        try {
            val jsonData = JSONObject(data)
            // Checks only that the five keys are present; their values are read afterwards by
            // VkPayCheckoutParams.
            if (!hasRequiredFields(jsonData)) {
                bridge.sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }

            val params = VkPayCheckoutParams(jsonData)
            val activity = bridge.context?.findActivity() as? FragmentActivity ?: return

            val transactionInfo = VkTransactionInfo(
                amount = params.amount,
                orderId = params.orderId,
                currency = VkTransactionInfo.Currency.valueOf(params.currency)
            )
            val merchantInfo = VkMerchantInfo(
                merchantId = params.merchantId,
                merchantSignature = params.merchantSignature,
                merchantUserId = params.merchantUserId
            )
            // resolveEnvironment has already sent the INVALID_PARAMS failure when it returns null,
            // so this line only stops.
            val environment = resolveEnvironment(params.environmentName, method) ?: return

            // A missing presenter or app id gives a parent app id of 0.
            val config = VkPayCheckoutConfigBuilder(merchantInfo)
                .setParentAppId(bridge.presenter?.appId?.toInt() ?: 0)
                .setExtraOptions(
                    buildExtraOptions(
                        needHold = params.needHold,
                        title = params.title,
                        subtitle = params.subtitle,
                        description = params.description,
                        extra = params.extra
                    )
                )
                .setEnvironment(environment)
                .hideGooglePay(params.hideGooglePay)
                .forceNativePay(params.forceNativePay)
                .build()

            VkPayCheckout.startCheckout(
                activity.supportFragmentManager,
                transactionInfo,
                config
            )

            // The observer is attached after the checkout screen is started. Its callback compares
            // order ids, so results for other orders are ignored.
            paymentDisposable = VkPayCheckout.observeCheckoutResult { result ->
                handleCheckoutResult(result, params.orderId, method)
            }
        } catch (_: JSONException) {
            // Thrown by JSONObject(data), among other places, when the data is not a JSON object.
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
        } catch (_: IllegalArgumentException) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
        } catch (_: NoClassDefFoundError) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }

    private fun hasRequiredFields(json: JSONObject): Boolean {
        return json.has("merchant_id") &&
            json.has("merchant_signature") &&
            json.has("order_id") &&
            json.has("amount") &&
            json.has("currency")
    }

    /**
     * Accepts exact lowercase names only; for example "Sandbox" or a null name is rejected.
     */
    private fun resolveEnvironment(
        environmentName: String?,
        method: JsApiMethodType
    ): VkPayCheckoutConfig.Environment? {
        return when (environmentName) {
            "production" -> VkPayCheckoutConfig.Environment.production
            "preprod" -> VkPayCheckoutConfig.Environment.preprod
            "sandbox" -> VkPayCheckoutConfig.Environment.sandbox
            "staging" -> VkPayCheckoutConfig.Environment.staging
            else -> {
                bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
                null
            }
        }
    }

    private fun buildExtraOptions(
        needHold: Boolean,
        title: String,
        subtitle: String,
        description: String,
        extra: String
    ): VkExtraPaymentOptions {
        // An empty title gives NoDescription, and the subtitle is then dropped even if it is set.
        // An empty subtitle, description or extra becomes null.
        val orderDescription = if (title.isNotEmpty()) {
            VkOrderDescription.Description(
                title = title,
                subtitle = subtitle.nullIfEmpty()
            )
        } else {
            VkOrderDescription.NoDescription
        }
        // description becomes the payment description and extra becomes callbackUrl.
        return VkExtraPaymentOptions(
            needHold = needHold,
            orderDescription = orderDescription,
            description = description.nullIfEmpty(),
            callbackUrl = extra.nullIfEmpty()
        )
    }

    private fun handleCheckoutResult(result: VkCheckoutResult, orderId: String?, method: JsApiMethodType) {
        // A result for another order id leaves the observer and the subscription in place, so the
        // matching result can still arrive.
        if (result.orderId == orderId) {
            when (result) {
                is VkCheckoutSuccess -> {
                    bridge.sendEventSuccess(method, BridgeUtils.successResult())
                }
                is VkCheckoutFailed -> {
                    val errorDescription = result.error.reason.description
                    // UserCancelled maps to USER_DENIED, TransactionFailed to UNKNOWN_ERROR, and
                    // every other reason to INVALID_PARAMS; the reason's description is sent along
                    // with the error.
                    val errorConst = when (result.error.reason) {
                        VkCheckoutErrorReason.UserCancelled -> VkAppsErrors.Client.USER_DENIED
                        VkCheckoutErrorReason.TransactionFailed -> VkAppsErrors.Client.UNKNOWN_ERROR
                        else -> VkAppsErrors.Client.INVALID_PARAMS
                    }
                    bridge.sendEventFailed(method, errorConst, errorDescription)
                }
            }
            // Cleanup runs for any result with this order id, whichever branch matched.
            VkPayCheckout.releaseResultObserver()
            paymentDisposable?.dispose()
            paymentDisposable = null
        }
    }
}
