/*
 * Starts a phone validation flow on a FragmentActivity and returns a Disposable that owns the
 * flow's subscriptions, its bottom sheets and an AuthLib listener. Both public entry points go
 * through startPhoneValidation. It builds a PhoneValidationPresenter with the impl's
 * CompositeDisposable and ValidationErrorLambda, attaches a view that shows sheets through
 * dialogSetup, and then runs the chosen step on the presenter. The listener, registered at
 * construction, either disposes everything or closes the open sheets and later shows a success or
 * unlink sheet. The buttons and close actions on those sheets end in dispose, which also
 * unregisters the listener.
 */
package com.vk.auth.validation

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener
import com.vk.auth.validation.internal.PhoneValidationPresenter
import com.vk.auth.validation.internal.PhoneValidationTracker
import com.vk.auth.validation.internal.PhoneValidationView
import com.vk.auth.validation.internal.PhoneValidationView2
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.ext.ensureThemed
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

public class VkPhoneValidationManager {

    /**
     * Runs onPhoneValidated with the given info. notifyUserAboutSuccess, which defaults to the
     * progress flag, decides whether a success sheet follows completion.
     */
    public fun verifyUserPhone(
        activity: FragmentActivity,
        info: VkValidatePhoneInfo,
        notifyUserAboutProgress: Boolean,
        notifyUserAboutSuccess: Boolean = notifyUserAboutProgress,
        verifyMessage: CharSequence = activity.getString(AuthStrings.phone_validation_confirmation_subtitle)
    ): Disposable {
        VKCLogger.logDebug("[PhoneValidationManager] verifyUserPhone, info=$info")
        return startPhoneValidation(activity, verifyMessage, notifyUserAboutSuccess) { view ->
            view.onPhoneValidated(info, notifyUserAboutProgress)
        }
    }

    /**
     * Same flow as verifyUserPhone, but the first step is routeToNextStep with isAuth and appId.
     */
    public fun verifyAuthPhone(
        activity: FragmentActivity,
        isAuth: Boolean,
        notifyUserAboutProgress: Boolean,
        notifyUserAboutSuccess: Boolean = notifyUserAboutProgress,
        verifyMessage: CharSequence = activity.getString(AuthStrings.phone_validation_confirmation_subtitle),
        appId: Long? = null
    ): Disposable {
        VKCLogger.logDebug("[PhoneValidationManager] verifyUserPhone, isAuth=$isAuth")
        return startPhoneValidation(activity, verifyMessage, notifyUserAboutSuccess) { view ->
            view.routeToNextStep(isAuth, appId, notifyUserAboutProgress)
        }
    }

    /**
     * The activity is held through a WeakReference, and each sheet method returns without showing
     * anything once it has been collected.
     */
    internal class VkPhoneValidationDisposableImpl(
        private val activity: WeakReference<Activity>,
        private val notifyOnSuccess: Boolean
    ) : Disposable {

        /**
         * Handed to the presenter, so its subscriptions end when dispose runs.
         */
        val disposables = CompositeDisposable()

        /**
         * 0 means live, 1 means dispose is running and 2 means disposed. isDisposed reports true
         * only at 2.
         */
        private var disposeState = 0

        /**
         * Sets the dismiss listener, shows the sheet under the tag and records it in dialogs. The
         * captured var is still null until show returns, and onDialogDismissed ignores a null
         * dialog.
         */
        val dialogSetup = { builder: ModalBottomSheet.Builder, tag: String ->
            var dialog: ModalBottomSheet? = null
            builder.setOnDismissListener { onDialogDismissed(dialog, this, it) }
            dialog = builder.show(tag)
            dialogs.add(dialog)
            Unit
        }

        private val authListener = object : AuthListener {

            override fun onPhoneValidationCompleted(result: ValidationResult) {
                // An EmptyResult, or notifyOnSuccess set to false, ends the whole flow. Otherwise
                // the open sheets are closed and a confirmation sheet replaces them.
                if (result == ValidationResult.EmptyResult.Instance || !shouldNotifyOnSuccess(this@VkPhoneValidationDisposableImpl)) {
                    dispose()
                } else {
                    dismissDialogs(this@VkPhoneValidationDisposableImpl)
                    // The posted action cannot be cancelled, so it rechecks isDisposed because the
                    // flow may have been disposed during the delay.
                    postToMain {
                        if (!isDisposed) {
                            PhoneValidationTracker.trackPhoneValidationStart()
                            showConfirmSheet(this@VkPhoneValidationDisposableImpl)
                        }
                    }
                }
            }

            // UNLINK swaps the open sheets for the unlink sheet. API only closes the sheets and
            // keeps the listener and subscriptions alive. Every other reason disposes.
            override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
                when(reason) {
                    VkPhoneValidationErrorReason.UNLINK -> {
                        dismissDialogs(this@VkPhoneValidationDisposableImpl)
                        postToMain {
                            if (!isDisposed) {
                                PhoneValidationTracker.trackPhoneValidationEnd()
                                showUnlinkSheet(this@VkPhoneValidationDisposableImpl)
                            }
                        }
                    }
                    VkPhoneValidationErrorReason.API -> dismissDialogs(this@VkPhoneValidationDisposableImpl)
                    else -> dispose()
                }
            }
        }

        /**
         * From here until dispose removes it, the listener receives every AuthLib validation
         * callback.
         */
        init {
            AuthLib.addCallback(authListener)
        }

        /**
         * This is a set backed by a WeakHashMap, so a sheet that is no longer strongly referenced
         * elsewhere drops out without an explicit remove.
         */
        private val dialogs = Collections.newSetFromMap(WeakHashMap<ModalBottomSheet, Boolean>(2))

        // runs the action on the main thread after a short delay
        private fun postToMain(action: Runnable) {
            // A new Handler is created on each call, and the 64 ms delay lets the just-dismissed
            // sheets go away first.
            Handler(Looper.getMainLooper()).postDelayed(action, 64L)
        }

        @Synchronized
        public override fun dispose() {
            // This guards against a nested call, for example a sheet's close listener calling
            // dispose while its sheet is being dismissed here. @Synchronized is reentrant, so that
            // call sees state 1 and returns.
            if (disposeState != 0) return
            disposeState = 1

            try {
                disposables.dispose()
                // While the state is 1, onDialogDismissed skips removal, so the set is not
                // modified by its own listeners during this loop.
                for (it in dialogs) {
                    try {
                        it.dismissAllowingStateLoss()
                    } catch (e: Throwable) {
                        /*ignored*/
                    }
                }
                dialogs.clear()
                AuthLib.removeCallback(authListener)
            } finally {
                // The state reaches 2 even if a teardown step throws, so a later dispose does not
                // retry.
                disposeState = 2
            }
        }

        @Synchronized
        public override fun isDisposed(): Boolean {
            return disposeState == 2
        }

        private companion object {

            /**
             * Closes and forgets every tracked sheet without disposing the flow. A failure on one
             * sheet does not stop the rest.
             */
            private fun dismissDialogs(impl: VkPhoneValidationDisposableImpl) {
                for (it in impl.dialogs) {
                    try {
                        it.dismissAllowingStateLoss()
                    } catch (e: Throwable) {
                        /*ignored*/
                    }
                }
                impl.dialogs.clear()
            }

            /**
             * Drops a sheet the user dismissed so it is not dismissed again. This is skipped
             * during dispose, which clears the whole set itself.
             */
            private fun onDialogDismissed(dialog: ModalBottomSheet?, impl: VkPhoneValidationDisposableImpl, di: DialogInterface) {
                if (dialog == null) return
                if (impl.disposeState == 1) return
                impl.dialogs.remove(dialog)
            }

            private fun shouldNotifyOnSuccess(impl: VkPhoneValidationDisposableImpl): Boolean {
                return impl.notifyOnSuccess
            }

            /**
             * The success sheet is the end of the flow: both its close action and its positive
             * button dispose everything.
             */
            private fun showConfirmSheet(impl: VkPhoneValidationDisposableImpl) {
                val activity = impl.activity.get() ?: return

                val headerIcon = activity.getTintedDrawable(AuthColors.phone_validation_success_icon, AuthColorIds.phone_validation_success_icon_tint)
                val disconnectIcon = activity.getTintedDrawable(AuthColors.phone_validation_header_image, AuthColorIds.phone_validation_header_image_tint)

                ModalBottomSheet.Builder(activity)
                    .ensureThemed()
                    .withHeader()
                    .setIcon(headerIcon)
                    .setDraggable(true)
                    .setBannerIcon(disconnectIcon)
                    .setOnCloseListener { impl.dispose() }
                    .setTitle(AuthStrings.phone_validation_success_title)
                    .setSubtitle(AuthStrings.phone_validation_success_subtitle)
                    .setPositiveButton(AuthStrings.phone_validation_success_button) {
                        impl.dispose()
                    }
                    .let { impl.dialogSetup(it, "successConfirmation") }
            }

            /**
             * Like the success sheet, but it uses the unlink texts and a colored button. Closing
             * the sheet or pressing the button disposes the flow.
             */
            private fun showUnlinkSheet(impl: VkPhoneValidationDisposableImpl) {
                val activity = impl.activity.get() ?: return

                val headerIcon = activity.getTintedDrawable(AuthColors.phone_validation_unlink_icon, AuthColorIds.phone_validation_unlink_icon_tint)
                val disconnectIcon = activity.getTintedDrawable(AuthColors.phone_validation_header_image, AuthColorIds.phone_validation_header_image_tint)

                ModalBottomSheet.Builder(activity)
                    .ensureThemed()
                    .withHeader()
                    .setIcon(headerIcon)
                    .setDraggable(true)
                    .setBannerIcon(disconnectIcon)
                    .setOnCloseListener { impl.dispose() }
                    .setTitle(AuthStrings.phone_validation_unlink_title)
                    .setSubtitle(AuthStrings.phone_validation_unlink_subtitle)
                    .addColoredButton(AuthStrings.phone_validation_unlink_button, {
                        impl.dispose()
                    }, AuthColors.phone_validation_unlink_button_icon)
                    .let { impl.dialogSetup(it, "successUnbind") }
            }
        }
    }

    public companion object {

        /**
         * AuthLibBridge.phoneValidationFactory must be set before this is called, or the !! throws
         * a NullPointerException. The view is attached before action runs, so the first step can
         * already show sheets.
         */
        private fun startPhoneValidation(
            activity: FragmentActivity,
            message: CharSequence,
            notifyOnSuccess: Boolean,
            action: (PhoneValidationView2) -> Unit
        ): Disposable {
            val impl = VkPhoneValidationDisposableImpl(WeakReference(activity), notifyOnSuccess)
            val errorLambda = ValidationErrorLambda

            // Errors reported by the presenter go to ValidationErrorLambda, which forwards them to
            // AuthLib. That in turn reaches this impl's authListener among the callbacks.
            PhoneValidationPresenter(AuthLibBridge.phoneValidationFactory!!.invoke(activity), impl.disposables, errorLambda)
                .also { it.attachView(PhoneValidationView(activity, it, message, impl.dialogSetup)) }
                .also(action)

            // Disposing the returned object stops the presenter's subscriptions, closes any sheet
            // and removes the listener.
            return impl
        }
    }
}
