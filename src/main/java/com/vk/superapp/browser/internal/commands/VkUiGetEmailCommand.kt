package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * Gives the page the user's e-mail address (VKWebAppGetEmail); the request is the id of the
 * page's app. An app the user already let see the address gets it at once; otherwise the user is
 * asked in the permission dialog, whose answer [GetEmailPermissionCallback] handles. The address
 * is the one of the signed-in account's profile.
 */
class VkUiGetEmailCommand : AppContextProvider() {

    /**
     * The permissions the user gave the app of the page; null until the page asks.
     */
    var permissionsHandler: VkUiPermissionsHandler? = null
        private set

    override fun handleRequest(data: String) {
        val handler = VkUiPermissionsHandler(data.toLong())
        permissionsHandler = handler
        disposables?.add(
            handler.requestPermission(
                VkUiPermissionsHandler.Permissions.EMAIL,
                { granted -> onPermissionChecked(granted) },
                { bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.UNKNOWN_ERROR) }
            )
        )
    }

    private fun onPermissionChecked(granted: Boolean) {
        if (granted) {
            requestEmail(this)
        } else {
            SuperappBridges.uiRouter.requestPermission(
                SuperappUiRouterBridge.Permission.Email,
                GetEmailPermissionCallback(this)
            )
            analytics?.trackEvent("get_email", mapOf("action" to "show"))
        }
    }

    companion object {

        /**
         * Loads the signed-in account's profile and answers the page of [command] with its e-mail
         * address; a failed load answers with the error.
         */
        fun requestEmail(command: VkUiGetEmailCommand) {
            command.disposables?.add(
                SuperappBridges.api.account.sendGetProfileShortInfo().subscribe({ profile ->
                    command.bridge?.sendEventSuccess(
                        JsApiMethodType.GET_EMAIL, JSONObject().put("email", profile.email)
                    )
                }, { error ->
                    command.bridge?.sendError(JsApiMethodType.GET_EMAIL, error)
                })
            )
        }
    }
}
