/*
 * Answers a web app's GET_GEODATA request with the device location. execute chooses one of two
 * paths. The "from_vk_pay" mode only checks for an existing permission and never prompts. The
 * normal mode first checks that location is enabled, then goes through PermissionHelper with
 * GeoPermissionGrantAction and GeoDeniedCallback; handleLocationPermission and requestLocation let
 * outside code resume the flow after that. subscribeLocation routes each location or error into a
 * single success event. The fromVkPay field decides whether "available" is sent as 1/0 or
 * true/false. Nothing is sent while bridge is null.
 */
package com.vk.superapp.browser.internal.commands

import android.location.Location
import androidx.fragment.app.Fragment
import com.vk.permission.PermissionHelper
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class GeoDataCommand(
    private val fragment: Fragment,
    val appId: Long,
    private val appName: String
) : AppContextProvider() {

    /**
     * Overwritten on every execute call and read when each answer is built, so a later execute
     * changes the format of answers still pending from an earlier one.
     */
    private var fromVkPay = false

    /**
     * The permissions the user gave this app on the device.
     */
    val permissionsHandler = VkUiPermissionsHandler(appId)

    /**
     * Requires the fragment to be attached, because the !! below throws otherwise. subscribe true
     * takes getLocation, and false takes observeLocation with 3000L.
     */
    private fun subscribeLocation(subscribe: Boolean) {
        val activity = fragment.activity
        val locationObservable = if (subscribe) {
            SuperappBridges.locationBridge.getLocation(activity!!)
        } else {
            SuperappBridges.locationBridge.observeLocation(activity!!, 3000L)
        }
        // A Kotlin safe call skips evaluating its argument, so when disposables is null no
        // subscription is made and no answer is ever sent.
        disposables?.add(locationObservable.subscribe({ location ->
            onLocationReceived(location)
        }, { error ->
            onLocationError(error)
        }))
    }

    fun requestLocation(subscribe: Boolean) {
        subscribeLocation(subscribe)
    }

    /**
     * The fromVkPay parameter shadows the field. A missing, finishing or destroyed activity
     * answers UNKNOWN_ERROR. A granted permission subscribes at once. Otherwise the Geo permission
     * is requested through the UI router, but in VK Pay mode only when checkMethodBackgroundWork
     * returns true; if not, it returns without sending anything.
     */
    fun handleLocationPermission(isPermissionGranted: Boolean, fromVkPay: Boolean, subscribe: Boolean) {
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.UNKNOWN_ERROR)
        } else if (isPermissionGranted) {
            subscribeLocation(subscribe)
        } else {
            if (fromVkPay) {
                if (bridge?.checkMethodBackgroundWork(JsApiMethodType.GET_GEODATA) != true) {
                    return
                }
            }
            SuperappBridges.uiRouter.requestPermission(
                SuperappUiRouterBridge.Permission.Geo,
                GeoPermissionCallback(this, subscribe)
            )
            // Tracked only on the path that shows the permission request, after that request is
            // made.
            analytics?.trackEvent("get_geodata", mapOf("action" to "show"))
        }
    }

    /**
     * Still a success event; only the "available" flag says there is no location, as 0 in VK Pay
     * mode and as false otherwise.
     */
    private fun sendLocationUnavailable() {
        if (fromVkPay) {
            bridge?.sendEventSuccess(JsApiMethodType.GET_GEODATA, JSONObject().apply {
                put("available", 0)
            })
        } else {
            bridge?.sendEventSuccess(JsApiMethodType.GET_GEODATA, JSONObject().apply {
                put("available", false)
            })
        }
    }

    /**
     * toInt truncates toward zero, so any reading with both coordinates between -1 and 1 counts as
     * unavailable, not only exactly 0,0. For example, lat 0.5 and long -0.7 give 0 and 0.
     */
    private fun onLocationReceived(location: Location) {
        // A position at zero coordinates is treated as unavailable
        if (location.latitude.toInt() == 0 && location.longitude.toInt() == 0) {
            sendLocationUnavailable()
            return
        }
        bridge?.sendEventSuccess(JsApiMethodType.GET_GEODATA, JSONObject().apply {
            if (fromVkPay) {
                put("available", 1)
            } else {
                put("available", true)
            }
            put("lat", location.latitude)
            put("long", location.longitude)
            put("accuracy", location.accuracy)
        })
    }

    /**
     * The error itself is dropped; any location failure is answered as "unavailable" rather than
     * as a failed event.
     */
    private fun onLocationError(error: Throwable) {
        sendLocationUnavailable()
    }

    override fun execute(data: String?) {
        // Only the exact string "from_vk_pay" enables this mode; it is not JSON, so the JSON parse
        // below is skipped in this mode.
        fromVkPay = data == "from_vk_pay"
        // Null data means a single reading; malformed JSON is answered as invalid params.
        val isNeedLocationUpdates = try {
            // For example, {"wait_for_result":true} gives true, {} gives false, and "from_vk_pay"
            // skips parsing and gives false.
            data?.takeIf { !fromVkPay }?.let { JSONObject(it).optBoolean("wait_for_result", false) } ?: false
        } catch (e: JSONException) {
            bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        if (fromVkPay) {
            // With no activity or no location permission, VK Pay mode answers "unavailable"
            // instead of prompting.
            val hasPermission = fragment.activity?.let { activity ->
                PermissionHelper.hasPermissions(activity, PermissionHelper.getLocationPermissions())
            } ?: false
            if (hasPermission) {
                subscribeLocation(isNeedLocationUpdates)
            } else {
                sendLocationUnavailable()
            }
            return
        }
        val activity = fragment.activity ?: kotlin.run {
            bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        // When location services are off, the answer is "unavailable" before any permission prompt
        // is shown.
        if (!SuperappBridges.locationBridge.isLocationEnabled(activity)) {
            sendLocationUnavailable()
            return
        }
        // Captured before requestPermissions runs and handed to GeoPermissionGrantAction together
        // with isNeedLocationUpdates.
        val hasPermissions = PermissionHelper.hasPermissions(activity, PermissionHelper.getLocationPermissions())
        PermissionHelper.requestPermissions(
            activity,
            PermissionHelper.getLocationPermissions(),
            PermissionHelper.getRequiredLocationPermissions(),
            activity.resources.getString(BrowserStrings.vk_apps_location_permission, appName),
            0,
            GeoPermissionGrantAction(this, hasPermissions, isNeedLocationUpdates),
            GeoDeniedCallback(this)
        )
    }
}
