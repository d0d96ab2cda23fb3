package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.dto.AlertDialogData
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.bridges.dto.ModalDialogData
import com.vk.superapp.bridges.dto.PermissionDialog
import com.vk.superapp.bridges.dto.StoryBoxParams
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.core.ui.ProgressIndicator
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/**
 * The screens, dialogs and messages the host app shows for the superapp: mini app fragments,
 * sharing, permission prompts, alerts, progress and so on. The host app supplies the
 * implementation.
 */
interface SuperappUiRouterBridge {

    /**
     * A permission a mini app can ask the user for.
     */
    enum class Permission {
        Geo,
        Email
    }

    /**
     * The answers of a confirmation box: confirmed, refused or closed.
     */
    interface Listener {
        fun onConfirm()

        fun onCancel()

        fun onDismiss()
    }

    /**
     * A hint or dialog the router has shown and that can be closed again.
     */
    interface c_2 {
        fun dismiss()
    }

    /**
     * Reports the button of an alert the user pressed.
     */
    interface AlertCallback {
        fun onAction(data: VkAlertData.AlertAction)
    }

    /**
     * Reports the button of an alert the user pressed and the alert closing.
     */
    interface AlertListener {
        fun onActionClick(data: VkAlertData.AlertAction)

        fun onDismiss() {}
    }

    fun openUserProfile(context: Context, userId: UserId)

    /**
     * The fragment that shows [app] at [url]; null when the host app cannot show it.
     */
    fun createAppFragment(app: WebApiApplication, url: String, ref: String?, sourceUrl: String?, isPopup: Boolean): Fragment?

    fun onSubscriptionBoxClosed(appId: Long)

    fun showToast(text: String)

    fun openSharing(app: WebApiApplication?, url: String, requestCode: Int)

    fun openSharingWithEvents(app: WebApiApplication, url: String, requestCode: Int)

    fun showModalDialog(data: ModalDialogData)

    fun requestPermission(permission: Permission, listener: PermissionDialog.Listener)

    /**
     * Shows the alert of [data] and reports the user's answer to its listeners.
     */
    fun showAlertDialog(data: AlertDialogData)

    fun showCommunityWidgetPreviewBox(widget: CommunityWidget, requestCode: Int)

    /**
     * Asks the user which of [intents] the group may message about; the map tells which ones are
     * checked at first. [allowMessagesFromGroup] gets the chosen ones.
     */
    fun showAllowMessagesFromGroup(
        group: WebGroup,
        intents: Map<MessageIntent, Boolean>,
        allowMessagesFromGroup: (List<MessageIntent>) -> Unit,
        onCancel: () -> Unit
    )

    /**
     * Opens the story editor with the box a mini app sent; null when the host app cannot.
     */
    fun openStoryBox(json: JSONObject, params: StoryBoxParams): Disposable?

    /**
     * Opens the clip editor with the box a mini app sent; null when the host app cannot.
     */
    fun openClipBox(clipBox: WebClipBox, appId: Long, requestId: String): Disposable?

    fun showAlert(activity: Activity, data: VkAlertData, listener: AlertListener)

    fun createProgressDialog(activity: Activity, isCancelable: Boolean): ProgressIndicator

    fun showMessage(activity: Activity, message: String)

    /**
     * Tells the user the same button was pressed too many times in a row.
     */
    fun handleRepeatedClicks(context: Context)
}
