package com.vk.auth.verification.base.controllers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.common.AuthViewIds
import com.vk.auth.verification.base.BaseCheckPresenterContract
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState

/**
 * The views of a code check screen (the full-screen fragment and the bottom sheet share them):
 * binds the code state to the texts and buttons, hands the entered code to [presenter] on
 * continue and a resend tap on as a new code request.
 */
internal class CheckScreenController(
    private val view: View,
    private val phoneMask: String,
    private val presenterInfo: CheckPresenterInfo,
    private val presenter: BaseCheckPresenterContract<*>,
    loginByPasswordClickListener: View.OnClickListener,
) {

    private val codeEditText: EditText = view.findViewById(AuthViewIds.codeEditText)

    private var deviceName: String = ""

    private var codeState: CodeState? = null

    private var textBinder = createTextBinder()

    private val buttons = ButtonContainerController(
        // The buttons are children of the layout's ConstraintLayout, which the controller
        // re-anchors them in.
        container = view.findViewById<View>(AuthViewIds.continueBtn).parent as ConstraintLayout,
        // With no login the restore listener is never set; a retry there asks for the code again.
        restoreClickListener = View.OnClickListener { presenter.requestCodeAgain(false) },
        resendClickListener = { resendInCallReset ->
            View.OnClickListener { presenter.requestCodeAgain(resendInCallReset) }
        },
        loginByPasswordClickListener = loginByPasswordClickListener,
        login = null
    )

    init {
        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) buttons.disableContinue() else buttons.enableContinue()
            }
        })
        view.findViewById<View>(AuthViewIds.continueBtn).setOnClickListener {
            presenter.useCode(codeEditText.text.toString())
        }
    }

    fun showCodeState(codeState: CodeState) {
        this.codeState = codeState
        textBinder.bindState(codeState)
        buttons.updateCodeState(codeState)
    }

    /**
     * The push subtitle names the device, so the texts are bound again with it.
     */
    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName.orEmpty()
        textBinder = createTextBinder()
        codeState?.let(textBinder::bindState)
    }

    fun setInputLocked(isInputLocked: Boolean) {
        codeEditText.isEnabled = !isInputLocked
    }

    private fun createTextBinder() = CodeStateTextBinder(
        view = view,
        phoneMask = phoneMask,
        deviceName = deviceName,
        presenterInfo = presenterInfo,
        isSignUp = presenterInfo is CheckPresenterInfo.SignUp
    )
}
