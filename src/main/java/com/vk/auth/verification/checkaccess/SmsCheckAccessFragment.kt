package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckFragment

class SmsCheckAccessFragment : BaseCheckFragment<SmsCheckAccessPresenterContract>(), SmsCheckAccessView {

    /**
     * Set only by onSuccess, so onDestroyView can tell a finished check from the user leaving.
     */
    private var accessGranted = false

    override fun onDestroyView() {
        // Leaving the screen without a successful check counts as a cancelled flow, unless the
        // screen is recreated for a configuration change
        if (!accessGranted && activity?.isChangingConfigurations != true) {
            AuthLib.notifyCallbacks { it.onAccessFlowCancel() }
        }
        super.onDestroyView()
    }

    override fun createPresenter(savedInstanceState: Bundle?): SmsCheckAccessPresenterContract {
        // No satToken is passed, so initPasswordCheck on a resend gets the presenter's default of
        // null.
        return SmsCheckAccessPresenter(initialCodeState, savedInstanceState, sid, presenterInfo)
    }

    override fun onSuccess() {
        accessGranted = true
        activity?.finish()
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }
}
