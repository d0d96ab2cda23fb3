/*
 * Handles a web app's LEAVE_GROUP request. execute reads group_id and loads the group's short
 * info. If memberStatus is 1, it shows a modal dialog: the positive button gets
 * AllowMessagesPermissionCallback, and both cancel and dismiss answer USER_DENIED. Any other
 * status reports success at once. startMembershipCheck calls sendLeaveGroup on the cache bridge
 * and turns its boolean into success or UNKNOWN_ERROR. Errors from either request are passed to
 * sendError.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.ModalDialogData
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONObject

class GroupLeaveCommand : AppContextProvider() {

    private fun onLeaveGroupError(error: Throwable) {
        bridge?.sendError(JsApiMethodType.LEAVE_GROUP, error)
    }

    /**
     * Calls sendLeaveGroup and answers through onMembershipResult. As in loadGroupInfo, the safe
     * call on disposables skips the request entirely when disposables is null.
     */
    private fun checkMembership(groupId: Long) {
        disposables?.add(SuperappBridges.api.getCacheBridge().sendLeaveGroup(groupId).subscribe({ result ->
            onMembershipResult(result)
        }, { error ->
            onMembershipCheckError(error)
        }))
    }

    private fun onMembershipCheckError(error: Throwable) {
        bridge?.sendError(JsApiMethodType.LEAVE_GROUP, error)
    }

    fun startMembershipCheck(groupId: Long) {
        checkMembership(groupId)
    }

    private fun loadGroupInfo(groupId: Long) {
        disposables?.add(SuperappBridges.api.getCacheBridge().getGroupShortInfo(groupId).subscribe({ groupInfo ->
            onGroupInfoLoaded(groupInfo)
        }, { error ->
            onLeaveGroupError(error)
        }))
    }

    private fun onGroupInfoLoaded(groupInfo: WebGroupShortInfo) {
        // Any status other than 1 answers {"result":true} without any further request. With no
        // bridge context, nothing is shown or sent.
        if (groupInfo.memberStatus == 1) {
            bridge?.context?.let { context ->
                val bottomSheet = ModalDialogData.Builder()
                    .setIcon(groupInfo.photo.getImageByWidth(200)?.url, true)
                    .setTitle(groupInfo.group.name)
                    .setMessage(context.getString(BrowserStrings.vk_apps_leave_group_message))
                    .setPositiveButton(
                        context.getString(BrowserStrings.vk_apps_leave_group),
                        AllowMessagesPermissionCallback(this, groupInfo)
                    )
                    .setNegativeButton(context.getString(BrowserStrings.vk_apps_cancel_request), CancelRequestListener(this))
                    .setOnCancelListener(DismissListener(this))
                    .build()
                SuperappBridges.uiRouter.showModalDialog(bottomSheet)
            }
        } else {
            bridge?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
        }
    }

    /**
     * true sends {"result":true}; false sends UNKNOWN_ERROR instead of a result of false.
     */
    private fun onMembershipResult(result: Boolean) {
        if (result) {
            bridge?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
        } else {
            bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }

    override fun execute(data: String?) {
        // Null data returns without sending any answer to the web app.
        val reqData = data ?: return
        try {
            // A missing or non-numeric group_id and malformed JSON all throw here and become
            // INVALID_PARAMS. Catching Exception also covers anything loadGroupInfo throws before
            // its request is subscribed.
            val groupId = JSONObject(reqData).getLong("group_id")
            loadGroupInfo(groupId)
        } catch (e: Exception) {
            bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.logException(e)
        }
    }
}
