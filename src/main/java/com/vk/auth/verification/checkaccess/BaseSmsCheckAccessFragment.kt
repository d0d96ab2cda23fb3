/*
 * Hosts the full-screen SMS access check on top of BaseCheckFragment. The presenter calls
 * onSuccess once a code passes, which sets accessGranted and finishes the activity. onDestroyView
 * reads that flag, so only a screen that is left without success reports a cancelled flow.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState

abstract class BaseSmsCheckAccessFragment : BaseCheckFragment<SmsCheckAccessPresenterContract>(), SmsCheckAccessView {

    /**
     * Only onSuccess sets this, so failed attempts leave it false and a later destroy still
     * reports cancellation.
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
        return SmsCheckAccessPresenter(initialCodeState, savedInstanceState, sid, presenterInfo, satToken)
    }

    override fun onSuccess() {
        accessGranted = true
        activity?.finish()
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    companion object {
        /**
         * A null phoneMask becomes an empty string. The sat token goes both inside the Validation
         * info, where the presenter's useCode reads it, and as its own argument.
         */
        fun createArguments(satToken: String?, phoneMask: String?) = BaseCheckFragment.createArgs(
            phoneMask
                ?: "", "", CheckPresenterInfo.Validation("", false, satToken), CodeState.CheckAccess(), satToken = satToken
        )
    }
}
