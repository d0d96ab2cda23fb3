/*
 * Implements the superapp UI router bridge with stock Android alert dialogs, toasts and view or
 * send intents. A lifecycle observer registered at construction records the most recently resumed
 * activity in a weak reference and clears it when that same activity pauses. currentActivity reads
 * that reference and skips an activity that is finishing. The dialog methods without an activity
 * parameter depend on it: when no activity is shown they report the request as cancelled to the
 * caller's listener, or simply return, instead of showing anything. Methods that receive an
 * activity use it directly.
 */
package com.vk.superapp.browser.ui.router

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.dto.common.id.UserId
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.AlertDialogData
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.bridges.dto.ModalDialogData
import com.vk.superapp.bridges.dto.PermissionDialog
import com.vk.superapp.bridges.dto.StoryBoxParams
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.ui.ProgressIndicator
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The router SuperappKit uses when the host app supplies none: plain system dialogs, toasts and
 * intents over the activity the user currently sees.
 */
open class UiRouter : SuperappUiRouterBridge {

    /**
     * Weak, so the router can outlive an activity without keeping it in memory; it stays empty
     * until the first resume.
     */
    private var resumedActivity = WeakReference<Activity>(null)

    /**
     * Tracking starts when the instance is built, so an activity that was already resumed is seen
     * only after its next resume.
     */
    init {
        AppLifecycleDispatcher.addObserver(object : AppLifecycleDispatcher.AppLifecycleObserver() {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Clears the reference only when the paused activity is the one recorded, so a
                // pause that arrives after another activity's resume leaves the newer activity in
                // place.
                if (resumedActivity.get() === activity) resumedActivity = WeakReference(null)
            }
        })
    }

    /**
     * The activity in the foreground, or null while the app shows none.
     */
    protected val currentActivity: Activity?
        get() = resumedActivity.get()?.takeUnless { it.isFinishing }

    private fun startView(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires NEW_TASK, or Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openUserProfile(context: Context, userId: UserId) {
        startView(context, "https://${SuperappApiCore.host}/id${userId.value}")
    }

    override fun createAppFragment(
        app: WebApiApplication,
        url: String,
        ref: String?,
        sourceUrl: String?,
        isPopup: Boolean
    ): Fragment = VkBrowserFragment.newInstance(app, url, ref)

    /**
     * This router keeps no state about subscription boxes, so there is nothing to update.
     */
    override fun onSubscriptionBoxClosed(appId: Long) = Unit

    override fun showToast(text: String) {
        // Falls back to the application context, so the toast still shows when no activity is in
        // the foreground.
        Toast.makeText(currentActivity ?: SuperappApiCore.context, text, Toast.LENGTH_SHORT).show()
    }

    override fun openSharing(app: WebApiApplication?, url: String, requestCode: Int) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        // A null app gives a chooser without a title.
        val chooser = Intent.createChooser(send, app?.title)
        val activity = currentActivity
        // Only an activity can receive a result for requestCode; the application-context branch
        // starts the chooser without a result and needs NEW_TASK.
        if (activity != null) {
            activity.startActivityForResult(chooser, requestCode)
        } else {
            SuperappApiCore.context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun openSharingWithEvents(app: WebApiApplication, url: String, requestCode: Int) {
        openSharing(app, url, requestCode)
    }

    override fun showModalDialog(data: ModalDialogData) {
        val activity = currentActivity
        // With no activity no dialog can be shown, so the cancel listener runs and the caller is
        // not left waiting.
        if (activity == null) {
            data.cancelListener?.onCancel()
            return
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setOnCancelListener { data.cancelListener?.onCancel() }
        // A button is added only when its text is given; if both texts are null, the dialog can
        // only be cancelled.
        data.positiveButtonText?.let { text ->
            builder.setPositiveButton(text) { _, _ -> data.positiveListener?.onConfirm() }
        }
        data.negativeButtonText?.let { text ->
            builder.setNegativeButton(text) { _, _ -> data.negativeListener?.onCancelRequest() }
        }
        builder.show()
    }

    override fun requestPermission(permission: SuperappUiRouterBridge.Permission, listener: PermissionDialog.Listener) {
        val activity = currentActivity
        if (activity == null) {
            listener.onCancel()
            return
        }
        // Only the Geo message includes the host app's name, taken from SuperappApiCore.appName.
        val message = when (permission) {
            SuperappUiRouterBridge.Permission.Geo ->
                activity.getString(R.string.vk_apps_location_permission, SuperappApiCore.appName)
            SuperappUiRouterBridge.Permission.Email -> activity.getString(R.string.vk_apps_email_permission)
        }
        // OK reports allowed, Cancel reports denied, and back or a touch outside the dialog
        // reports cancel.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.vk_ok) { _, _ -> listener.onAllowed() }
            .setNegativeButton(R.string.vk_cancel) { _, _ -> listener.onDenied() }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }

    override fun showAlertDialog(data: AlertDialogData) {
        val activity = currentActivity
        if (activity == null) {
            data.onCancel.onCancel()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(data.message)
            .setPositiveButton(data.confirmText) { _, _ -> data.onConfirm.onConfirm() }
            .setNegativeButton(data.denyText) { _, _ -> data.onDeny.onDeny() }
            .setOnCancelListener { data.onCancel.onCancel() }
            .show()
    }

    override fun showCommunityWidgetPreviewBox(widget: CommunityWidget, requestCode: Int) {
        // With no activity the request is dropped, and no callback runs.
        val activity = currentActivity ?: return
        AlertDialog.Builder(activity)
            .setTitle(widget.name)
            .setMessage("${widget.appName}\n${widget.groupName}")
            .setPositiveButton(R.string.vk_ok, null)
            .show()
    }

    override fun showAllowMessagesFromGroup(
        group: WebGroup,
        intents: Map<MessageIntent, Boolean>,
        allowMessagesFromGroup: (List<MessageIntent>) -> Unit,
        onCancel: () -> Unit
    ) {
        val activity = currentActivity
        if (activity == null) {
            onCancel()
            return
        }
        // The keys are frozen into a list so the indexes of the items, of checked and of the
        // result line up. Example: {A=true, B=false} starts as [true, false]; if the user ticks B
        // and presses OK, [A, B] is passed.
        val items = intents.keys.toList()
        val checked = BooleanArray(items.size) { intents[items[it]] == true }
        AlertDialog.Builder(activity)
            .setTitle(group.name)
            .setMultiChoiceItems(items.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.vk_ok) { _, _ ->
                allowMessagesFromGroup(items.filterIndexed { index, _ -> checked[index] })
            }
            .setNegativeButton(R.string.vk_cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /**
     * This router has no story editor.
     */
    override fun openStoryBox(json: JSONObject, params: StoryBoxParams): Disposable? = null

    /**
     * This router has no clip editor.
     */
    override fun openClipBox(clipBox: WebClipBox, appId: Long, requestId: String): Disposable? = null

    /**
     * The caller supplies the activity, so there is no fallback here when it is finishing.
     */
    override fun showAlert(activity: Activity, data: VkAlertData, listener: SuperappUiRouterBridge.AlertListener) {
        // The dismiss listener also fires after a button or item click closes the dialog, so the
        // listener hears onActionClick first and then onDismiss.
        val builder = AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setOnDismissListener { listener.onDismiss() }
        when (data) {
            is VkAlertData.DialogData -> {
                builder.setMessage(data.message)
                data.positive?.let { action ->
                    builder.setPositiveButton(action.title) { _, _ -> listener.onActionClick(action) }
                }
                data.negative?.let { action ->
                    builder.setNegativeButton(action.title) { _, _ -> listener.onActionClick(action) }
                }
                data.neutral?.let { action ->
                    builder.setNeutralButton(action.title) { _, _ -> listener.onActionClick(action) }
                }
            }
            is VkAlertData.SheetData -> {
                // A null action list gives a sheet with no items.
                val actions = data.actions.orEmpty()
                // which indexes the same list the titles came from, so the click maps back to its
                // action.
                builder.setItems(actions.map { it.title }.toTypedArray()) { _, which ->
                    listener.onActionClick(actions[which])
                }
            }
        }
        builder.show()
    }

    override fun createProgressDialog(activity: Activity, isCancelable: Boolean): ProgressIndicator {
        // ProgressDialog is deprecated in the platform, hence the suppression.
        @Suppress("DEPRECATION")
        val dialog = ProgressDialog(activity).apply { setCancelable(isCancelable) }
        return object : ProgressIndicator {
            override fun setOnCancelListener(listener: (ProgressIndicator) -> Unit) {
                // The listener receives this indicator, not the platform dialog.
                dialog.setOnCancelListener { listener(this) }
            }

            override fun dismiss() {
                // runOnUiThread lets show and dismiss be called from any thread.
                activity.runOnUiThread { dialog.dismiss() }
            }

            override fun show() {
                // Skips showing on a finishing activity, whose window may already be going away.
                activity.runOnUiThread { if (!activity.isFinishing) dialog.show() }
            }
        }
    }

    override fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun handleRepeatedClicks(context: Context) {
        // Short feedback when the user taps again before an earlier tap's action has finished.
        Toast.makeText(context, R.string.vk_apps_repeated_clicks, Toast.LENGTH_SHORT).show()
    }
}
