package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.AlertDialogData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

/**
 * Gives the page the user's phone number (VKWebAppGetPhoneNumber) once the user agrees in an
 * alert; refusing or dismissing it answers the page with a denial. The number is the one of the
 * signed-in account's profile.
 */
class VkUiGetPhoneNumberCommand : UiCommandHandler() {

    override fun execute(data: String?) {
        // Without a bridge context no alert is shown and no event is sent.
        val context = bridge?.context ?: return
        SuperappBridges.uiRouter.showAlertDialog(
            AlertDialogData(
                message = context.getString(R.string.vk_apps_phone_permission),
                confirmText = context.getString(R.string.vk_ok),
                onConfirm = { requestPhoneNumber() },
                denyText = context.getString(R.string.vk_cancel),
                onDeny = PhoneNumberDenyCallback(this),
                onCancel = PhoneNumberCancelCallback(this)
            )
        )
        analytics?.trackEvent("get_phone_number", mapOf("action" to "show"))
    }

    /**
     * Loads the signed-in account's profile and answers the page with its phone number; a failed
     * load answers with the error.
     */
    private fun requestPhoneNumber() {
        analytics?.trackEvent("get_phone_number", mapOf("action" to "allow"))
        disposables?.add(
            SuperappBridges.api.account.sendGetProfileShortInfo().subscribe({ profile ->
                bridge?.sendEventSuccess(
                    JsApiMethodType.GET_PHONE_NUMBER, JSONObject().put("phone_number", profile.phone)
                )
            }, { error ->
                bridge?.sendError(JsApiMethodType.GET_PHONE_NUMBER, error)
            })
        )
    }
}
