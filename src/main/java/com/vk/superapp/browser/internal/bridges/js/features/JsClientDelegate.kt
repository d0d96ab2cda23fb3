/*
 * Handles JavaScript bridge requests from a mini app for a signed hash, auth and silent tokens,
 * email, phone number, a user profile and in-app purchases. It answers each one through the bridge
 * with a success event, a failed event carrying a client error, or an error. Every public entry
 * point first calls bridge.registerMethodCall and stops when it returns false. Network and billing
 * calls run as Rx subscriptions whose callbacks turn the result into JSON or map the failure to an
 * error code. Token requests are passed to authDelegate, and email and phone requests run as
 * command handlers on the UI thread.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge.PurchaseResult
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappPurchasesBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.data.BDateVisibility
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * The bridge supplies the presenter, app id, view and the send methods, and authDelegate takes
 * token requests; both are open so subclasses can replace them.
 */
open class JsClientDelegate(
    protected open val bridge: JsVkBrowserCoreBridge,
    protected open val authDelegate: JsAuthDelegate
) {

    fun createHash(data: String?) {
        // When registration returns false the method returns without sending any event of its own.
        if (!bridge.registerMethodCall(JsApiMethodType.CREATE_HASH, data)) return

        try {
            // A missing "payload" key gives an empty string; malformed JSON goes to the catch and
            // is reported as INVALID_PARAMS.
            val payload = JSONObject(data).optString("payload")
            superappApi.getAdBridge().getSecretHash(bridge.presenter?.appId!!, payload)
                .subscribe(::onCreateHashSuccess, ::onCreateHashError).apply {
                    attach(bridge.presenter?.view)
                }
        } catch (e: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun getAuthToken(data: String) {
        // Analytics is tracked before registration, so calls that registerMethodCall rejects are
        // still counted.
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_AUTH_TOKEN.fullName)

        val vkMethodType = JsApiMethodType.GET_AUTH_TOKEN
        if (!bridge.registerMethodCall(vkMethodType, data)) return

        // Fetching the token and replying to the mini app are left to authDelegate.
        authDelegate.requestAuth(data, false, vkMethodType)
    }

    fun getEmail(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_EMAIL.fullName)

        if (!bridge.registerMethodCall(JsApiMethodType.GET_EMAIL, data)) return
        // The presenter is checked only when the task is posted; the lambda reads bridge.presenter
        // again, so if it is cleared before the task runs, no handler executes.
        bridge.presenter?.let {
            ThreadUtils.runOnUiThread {
                bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.EMAIL)?.execute("${it.appId}")
            }
        }
    }

    fun getPhoneNumber(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_PHONE_NUMBER.fullName)

        if (!bridge.registerMethodCall(JsApiMethodType.GET_PHONE_NUMBER, data)) return
        bridge.presenter?.let {
            // Works like getEmail but runs the PHONE command handler with the app id.
            ThreadUtils.runOnUiThread {
                bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.PHONE)?.execute("${it.appId}")
            }
        }
    }

    fun getSilentToken(data: String) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_SILENT_TOKEN.fullName)

        val vkMethodType = JsApiMethodType.GET_SILENT_TOKEN
        if (!bridge.registerMethodCall(vkMethodType, data)) return
        authDelegate.requestTokens(data, vkMethodType)
    }

    fun getUserInfo(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_USER_INFO.fullName)

        if (!bridge.registerMethodCall(JsApiMethodType.GET_USER_INFO, data)) return
        try {
            // A null data string or a missing user_id gives 0; for example {"user_id":42} gives 42
            // and {} gives 0.
            val userId = data?.let { JSONObject(it).optLong("user_id") } ?: 0L
            // With no presenter the app id falls back to 0.
            superappApi.getPermissionsBridge().getUserProfile(bridge.presenter?.appId ?: 0L, userId)
                .subscribe(::onUserInfoSuccess, ::onUserInfoError).apply {
                    // The subscription is added to the view's disposables; when there is no view
                    // it is not tracked there.
                    bridge.presenter?.view?.disposables?.add(this)
                }
        } catch (e: Exception) {
            bridge.sendEventFailed(JsApiMethodType.GET_USER_INFO, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.logException(e)
        }
    }

    fun inAppPurchase(data: String) {
        val vkMethodType = JsApiMethodType.IN_APP_PURCHASE
        if (!bridge.registerMethodCall(vkMethodType, data)) return

        val orderIds = superappPurchasesBridge.getOrderIds()
        // Purchases are allowed only for apps whose id is in getOrderIds; a missing presenter or
        // app id also gives UNSUPPORTED_PLATFORM.
        if (bridge.presenter?.appId?.let { orderIds.contains(it) } != true) {
            bridge.sendEventFailed(vkMethodType, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        try {
            val objectData = JSONObject(data)
            // getString throws when the key is absent, which the catch reports as INVALID_PARAMS,
            // so here the id can be empty but not missing.
            val merchantProductId = objectData.getString("merchant_product_id")
            val purchaseType = objectData.getString("purchase_type")
            val miniAppPaymentType = MiniAppPaymentType.fromValue(purchaseType)
            // With no activity the method returns without sending any event.
            val activity = bridge.presenter?.view?.activity ?: return

            val isPlayServiceAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity)
            // Both Play services and billing must be available; otherwise the failure carries
            // is_google_services_unavailable=true.
            if (isPlayServiceAvailable != ConnectionResult.SUCCESS ||
                superappPurchasesBridge.isBillingAvailable().not()
            ) {
                bridge.sendEventFailed(
                    vkMethodType,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM,
                    additions = "is_google_services_unavailable" to true
                )
                return
            }

            // This check comes after the platform check, so on a device without Play services an
            // empty id is reported as UNSUPPORTED_PLATFORM.
            if (merchantProductId.isNullOrEmpty()) {
                bridge.sendEventFailed(vkMethodType, VkAppsErrors.Client.INVALID_PARAMS)
                return
            }
            startPurchase(merchantProductId, miniAppPaymentType, activity)
        } catch (e: Exception) {
            bridge.sendEventFailed(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS)
        }

    }

    private fun onUserInfoSuccess(data: JSONObject) {
        val users = data.optJSONArray("response")
        // Only the first profile in the response array is used.
        val userInfo = users?.get(0) as JSONObject?
        val bdateVisibility = BDateVisibility.fromValue(userInfo?.optInt("bdate_visibility"))
        if (userInfo?.has("bdate") == true) {
            if (bdateVisibility == BDateVisibility.HIDE) userInfo.remove("bdate")
            if (bdateVisibility == BDateVisibility.HIDE_YEAR) {
                // Keep only the day and month of a "day.month.year" date
                val bdate = userInfo.getString("bdate")
                val split = bdate.split(".")

                // For example "12.5.1990" splits into three parts and becomes "12.5", while "12.5"
                // has two parts and is left as it is.
                if (split.size >= 3) {
                    val result = split.dropLast(1).joinToString(".")
                    userInfo.put("bdate", result)
                }
            }
        }
        bridge.sendEventSuccess(JsApiMethodType.GET_USER_INFO, userInfo!!)
    }

    private fun onUserInfoError(error: Throwable) {
        bridge.sendError(JsApiMethodType.GET_USER_INFO, error)
    }

    private fun onCreateHashSuccess(data: AppsSecretHash) {
        // sign and ts are always set; payload and edu_sign are added only when non-empty.
        val jsonData: JSONObject = JSONObject().put("sign", data.hash).put("ts", data.timestamp)
        if (!data.payload.isNullOrEmpty()) jsonData.put("payload", data.payload)
        if (!data.eduSign.isNullOrEmpty()) jsonData.put("edu_sign", data.eduSign)
        bridge.sendEventSuccess(JsApiMethodType.CREATE_HASH, jsonData)
    }

    private fun onCreateHashError(error: Throwable) {
        // An IllegalArgumentException from the request becomes INVALID_PARAMS; any other failure
        // is forwarded through sendError.
        if (error is IllegalArgumentException) {
            bridge.sendEventFailed(JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS)
        } else {
            bridge.sendError(JsApiMethodType.CREATE_HASH, error)
        }
    }

    private fun startPurchase(
        merchantProductId: String?,
        miniAppPaymentType: MiniAppPaymentType,
        activity: Activity
    ) {
        // orEmpty turns null into an empty string, and results are delivered on the Android main
        // thread.
        superappPurchasesBridge.purchaseProduct(
            merchantProductId.orEmpty(), miniAppPaymentType, activity
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPurchaseResult, ::onPurchaseError)
    }

    private fun onPurchaseResult(data: SuperappPurchasesBridge.PurchaseResultData) {
        // SUCCESS sends result=true plus order_id as a Long when one is present; CANCEL maps to
        // USER_DENIED; CONNECTION_LOST keeps its own error; any other result becomes
        // UNKNOWN_ERROR.
        when (data.result) {
            PurchaseResult.SUCCESS -> bridge.sendEventSuccess(
                JsApiMethodType.IN_APP_PURCHASE, JSONObject().apply {
                    put("result", true)
                    data.orderId?.let { put("order_id", it.toLong()) }
                }
            )
            PurchaseResult.CANCEL -> bridge.sendEventFailed(
                JsApiMethodType.IN_APP_PURCHASE,
                VkAppsErrors.Client.USER_DENIED
            )
            // An unavailable item is reported as INVALID_PARAMS with the extra flag
            // item_unavailable=true.
            PurchaseResult.UNAVAILABLE -> bridge.sendEventFailed(
                JsApiMethodType.IN_APP_PURCHASE,
                VkAppsErrors.Client.INVALID_PARAMS,
                additions = "item_unavailable" to true
            )
            PurchaseResult.CONNECTION_LOST -> bridge.sendEventFailed(
                JsApiMethodType.IN_APP_PURCHASE,
                VkAppsErrors.Client.CONNECTION_LOST
            )
            else -> bridge.sendEventFailed(
                JsApiMethodType.IN_APP_PURCHASE,
                VkAppsErrors.Client.UNKNOWN_ERROR
            )
        }
    }

    private fun onPurchaseError(error: Throwable) {
        // Any error in the purchase stream is reported as INVALID_PARAMS, whatever its cause.
        bridge.sendEventFailed(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS)
    }
}
