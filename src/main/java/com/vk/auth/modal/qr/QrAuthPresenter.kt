/*
 * Handles the QR flow's response by closing the sheet, and takes its error delegate from the view.
 */
package com.vk.auth.modal.qr

import android.content.Context
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.registration.funnels.RegistrationFunnelCallbacks
import com.vk.superapp.api.dto.qr.AuthCodeResult

internal class QrAuthPresenter<V>(context: Context, view: V) :
    ModalAuthPresenter<V>(context, view), QrAuthPresenterContract<V>
        where V : QrAuthView, V : RegistrationFunnelCallbacks {

    override val errorDelegate: CommonApiErrorDelegate? by lazy { view.viewDelegate }

    /**
     * The response content is not used; only the sheet is dismissed.
     */
    override fun onResponse(response: AuthCodeResult) {
        view.onCancel()
    }

}
