/*
 * Shows a bottom sheet that asks the user to confirm a login started from a scanned QR code. It
 * builds a QrAuthPresenter over itself and reads the request from the "info" argument. It reports
 * the screen to the registration funnel. Once a response arrives, the presenter simply closes the
 * sheet.
 */
package com.vk.auth.modal.qr

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.modal.base.ModalAuthBottomSheet
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalAuthView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

internal class QrAuthFragment : ModalAuthBottomSheet<QrAuthPresenterContract<*>>(), QrAuthView {

    companion object {}

    /**
     * This is a getter, so each read builds a new delegate from the attached context.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(requireContext())

    override val titleRes: Int
        get() = AuthStrings.qrAuthTitle

    override fun createPresenter(context: Context, view: ModalAuthView): QrAuthPresenterContract<*> {
        return QrAuthPresenter(context, this)
    }

    /**
     * The `!!` throws when the arguments are missing or have no "info" entry.
     */
    override val authInfo: ModalAuthInfo
        get() = arguments?.getParcelable<ModalAuthInfo>("info")!!

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM

    /**
     * Unlike the mvk flow, this event also says where the code was scanned: here, in the app's
     * own camera.
     */
    override fun trackScreen() {
        authInfo.also {
            RegistrationFunnel.trackQrCodeAskConfirm(
                authId = it.authId,
                appId = it.appId,
                isExternal = false
            )
        }
    }

}
