/*
 * Shows a bottom sheet that asks the user to confirm a login request, then hands the user off to a
 * browser app. It builds an MvkAuthPresenter over itself and reads the request from the "info"
 * argument. It also reports funnel events for the screen and for the error alert. After a
 * response, the presenter calls either openBrowserApp or showErrorMessage; in both paths the sheet
 * is then cancelled.
 */
package com.vk.auth.modal.mvk

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.modal.base.ModalAuthBottomSheet
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalAuthView
import com.vk.auth.utils.AlertDialogUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

internal class MvkAuthFragment : ModalAuthBottomSheet<MvkAuthPresenterContract<*>>(), MvkAuthView {

    companion object {}

    /**
     * This is a getter, so each read builds a new delegate, and each read needs the fragment to be
     * attached to a context.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(requireContext())

    override val titleRes: Int
        get() = AuthStrings.mvkAuthTitle

    override fun createPresenter(context: Context, view: ModalAuthView): MvkAuthPresenterContract<*> {
        return MvkAuthPresenter(context, this)
    }

    /**
     * The `!!` throws unless the fragment was created with a ModalAuthInfo stored under the key
     * "info".
     */
    override val authInfo: ModalAuthInfo
        get() = arguments?.getParcelable<ModalAuthInfo>("info")!!

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.ENTRY_ASK_CONFIRM

    /**
     * Reports the ask-confirm step with the id of the auth request and its app.
     */
    override fun trackScreen() {
        authInfo.also {
            RegistrationFunnel.trackAskConfirmScreen(
                authId = it.authId,
                appId = it.appId
            )
        }
    }

    override fun openBrowserApp(browserPackage: String) {
        val intent = requireContext().packageManager.getLaunchIntentForPackage(browserPackage)

        // Any exception while starting the activity shows the error alert instead. Finally cancels
        // the sheet whether the launch worked or not.
        try {
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            showErrorMessage()
        } finally {
            onCancel()
        }
    }

    /**
     * The funnel event is sent before the alert, with the same auth id and app as the screen
     * event.
     */
    override fun showErrorMessage() {
        RegistrationFunnel.trackAuthSuccessAlert(
            authId = authInfo.authId,
            currentScreen = eventScreen,
            appId = authInfo.appId
        )

        AlertDialogUtils.showAlertFromResources(
            requireContext(),
            AuthStrings.mvkAuthErrorTitle,
            AuthStrings.mvkAuthErrorMessage,
            AuthStrings.mvkAuthErrorButton
        )
    }

}
