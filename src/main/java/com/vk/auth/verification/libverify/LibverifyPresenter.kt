package com.vk.auth.verification.libverify

import android.os.Bundle
import com.vk.auth.common.AuthStrings
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState

/**
 * The presenter of the libverify check screen: the code is checked by the phone-verification SDK
 * configured in the auth model (VkClientLibverifyInfo). While that SDK reports itself unavailable
 * no code can be checked: the screen says so instead of waiting for a code that never comes.
 */
class LibverifyPresenter(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    private val screenData: LibverifyScreenData,
) : BaseCheckPresenter<LibverifyView>(initialCodeState, savedState, presenterInfo(screenData)),
    LibverifyPresenterContract {

    private val isVerificationAvailable: Boolean
        get() = authModel.getVerifyInfo().isAvailable()

    override fun attachView(view: LibverifyView) {
        super.attachView(view)
        if (!isVerificationAvailable) {
            reportUnavailable()
        }
    }

    override fun useCode(code: String) {
        super.useCode(code)
        if (!isVerificationAvailable) {
            reportUnavailable()
        }
    }

    override fun requestCodeAgain(isConfirmAnotherWay: Boolean) {
        super.requestCodeAgain(isConfirmAnotherWay)
        if (!isVerificationAvailable) {
            reportUnavailable()
        }
    }

    private fun reportUnavailable() {
        view?.showFatalError(context.getString(AuthStrings.vk_auth_unknown_error))
    }

    private companion object {
        /**
         * Both kinds of screen data confirm the phone of an account: a sign-in ([LibverifyScreenData.Auth])
         * or a phone validation.
         */
        fun presenterInfo(screenData: LibverifyScreenData): CheckPresenterInfo = CheckPresenterInfo.Validation(
            phone = screenData.phone,
            isAuth = screenData is LibverifyScreenData.Auth,
            satToken = null
        )
    }
}
