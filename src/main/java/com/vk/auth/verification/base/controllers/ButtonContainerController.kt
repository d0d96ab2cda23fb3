/*
 * Keeps the verification screen's button area (continue, retry, timer info text,
 * login-by-password) in step with one immutable ButtonContainerState. Each public method copies
 * the stored state with one field changed and passes it to updateState. updateState applies the
 * whole state to the views and stores it only at the end. Because the old state is still held
 * during that call, the layout constraints are rebuilt only when password visibility or error
 * state actually changed.
 */
package com.vk.auth.verification.base.controllers

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.verification.base.CodeState
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import com.vk.core.util.Screen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * resendClickListener is a factory: each code-state update asks it for a new listener and passes
 * whether the next code state differs from the current one.
 */
class ButtonContainerController(
    private val container: ConstraintLayout,
    private val restoreClickListener: View.OnClickListener,
    private val resendClickListener: (resendInCallReset: Boolean) -> View.OnClickListener,
    loginByPasswordClickListener: View.OnClickListener,
    private val login: String?
) {

    private val retryButton: TextView = container.findViewById(AuthViewIds.retryButton)
    private val infoText: TextView = container.findViewById(AuthViewIds.infoText)
    private val continueButton: VkLoadingButton = container.findViewById(AuthViewIds.continueBtn)
    private val loginByPasswordButton: View = container.findViewById(AuthViewIds.loginByPassword)
    private val resources: Resources = container.resources

    /**
     * Starts equal to the default state, so the init call finds no flag change and leaves the XML
     * constraints as they are.
     */
    private var state = ButtonContainerState()

    init {
        updateState(ButtonContainerState())
        loginByPasswordButton.setOnClickListener(loginByPasswordClickListener)
    }

    private fun updateState(newState: ButtonContainerState) = with(newState) {
        continueButton.isEnabled = isContinueEnable

        // With no code state yet, retry text, listener and timer text are left untouched; only
        // visibility and layout below are applied.
        codeState?.let { codeState ->
            if (codeState is CodeState.AppWait || codeState is CodeState.PushWait) {
                retryButton.setText(AuthStrings.resendText)

                if (!TextUtils.isEmpty(login)) {
                    retryButton.setOnClickListener(restoreClickListener)
                } else {
                    retryButton.setOnClickListener(resendClickListener(false))
                }
            } else {
                // If the next state differs from the current one, resendInCallReset is true and
                // the label is the resend text; otherwise it is the get-code text. A next state of
                // CheckAccess overrides both with the check-access label.
                val resendInCallReset = codeState.nextState() != codeState.currentState()
                val textRes = when (codeState.nextState()) {
                    is CodeState.CheckAccess -> AuthStrings.checkAccessText
                    else -> if (resendInCallReset) AuthStrings.resendText else AuthStrings.getCodeText
                }
                retryButton.setText(textRes)
                retryButton.setOnClickListener(resendClickListener(resendInCallReset))
            }

            if (codeState is CodeState.WithTime) {
                // Milliseconds left until the timeout, clamped at zero. For example, startTime
                // 1000, timeout 60000 and now 16000 give 45000, which the UTC "mm:ss" format
                // prints as 00:45 with no local offset added.
                val passedSeconds = maxOf(0, codeState.timeout() + codeState.startTime() - System.currentTimeMillis())
                val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(passedSeconds))
                // SMS and email waits have their own timer strings; any other timed state puts the
                // confirm-via-SMS text into the generic timer string. This local shadows the
                // field, hence the qualified assignment below.
                val infoText = when (codeState) {
                    is CodeState.SmsWait -> resources.getString(AuthStrings.resendSmsWithTimer, timeFormat)
                    is CodeState.EmailWait -> resources.getString(AuthStrings.resendEmailWithTimer, timeFormat)
                    else -> resources.getString(AuthStrings.confirmViaSms).let {
                        resources.getString(AuthStrings.resendWithTimerAndText, it, timeFormat)
                    }
                }
                this@ButtonContainerController.infoText.text = infoText
            }
        }
        loginByPasswordButton.setVisibleOrGone(isLoginByPasswordVisible)

        // Retry and info text are never visible together; retry shows only while the code state is
        // NotReceive.
        if (isRetryVisible) {
            retryButton.show()
            infoText.hide()
        } else {
            retryButton.hide()
            infoText.show()
        }

        // The compared state is the previous one. clone copies the current constraints, so views
        // not touched below keep theirs.
        if (state.isLoginByPasswordVisible != isLoginByPasswordVisible || state.isInErrorState != isInErrorState) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)

            listOf(
                AuthViewIds.continueBtn,
                AuthViewIds.infoText,
                AuthViewIds.retryButton
            ).forEach {
                // Old top and bottom links are cleared first so they don't remain alongside the
                // new ones.
                constraintSet.clear(it, ConstraintSet.TOP)
                constraintSet.clear(it, ConstraintSet.BOTTOM)
            }

            val margin = Screen.dp(12)
            // Continue sits between descriptionBottom and the password button; info text and retry
            // hang below passwordBottom in error state, or below buttonsBottom otherwise.
            if (isLoginByPasswordVisible) {
                constraintSet.connect(
                    AuthViewIds.continueBtn,
                    ConstraintSet.TOP,
                    AuthViewIds.descriptionBottom,
                    ConstraintSet.BOTTOM,
                    margin
                )
                constraintSet.connect(
                    AuthViewIds.continueBtn,
                    ConstraintSet.BOTTOM,
                    AuthViewIds.loginByPassword,
                    ConstraintSet.TOP,
                    margin
                )
                val topInfoId = if (isInErrorState) {
                    AuthViewIds.passwordBottom
                } else {
                    AuthViewIds.buttonsBottom
                }
                constraintSet.connect(
                    AuthViewIds.infoText,
                    ConstraintSet.TOP,
                    topInfoId,
                    ConstraintSet.BOTTOM,
                    margin
                )
                constraintSet.connect(
                    AuthViewIds.retryButton,
                    ConstraintSet.TOP,
                    topInfoId,
                    ConstraintSet.BOTTOM,
                    margin
                )
                retryButton.setTextAppearance(retryButton.context, AuthStyleRes.textAppearanceCentered)
            } else {
                // Continue sits between buttonsBottom and codeBottom; info text and retry are
                // pinned above the password button.
                constraintSet.connect(
                    AuthViewIds.continueBtn,
                    ConstraintSet.TOP,
                    AuthViewIds.buttonsBottom,
                    ConstraintSet.BOTTOM,
                    margin
                )
                constraintSet.connect(
                    AuthViewIds.continueBtn,
                    ConstraintSet.BOTTOM,
                    AuthViewIds.codeBottom,
                    ConstraintSet.TOP,
                    margin
                )
                constraintSet.connect(
                    AuthViewIds.infoText,
                    ConstraintSet.BOTTOM,
                    AuthViewIds.loginByPassword,
                    ConstraintSet.TOP,
                    margin
                )
                constraintSet.connect(
                    AuthViewIds.retryButton,
                    ConstraintSet.BOTTOM,
                    AuthViewIds.loginByPassword,
                    ConstraintSet.TOP,
                    margin
                )
                retryButton.setTextAppearance(retryButton.context, AuthStyleRes.textAppearanceDefault)
            }
            constraintSet.applyTo(container)
        }
        state = newState
    }

    /**
     * Fields not named in a copy keep their current values.
     */
    fun disableContinue() = updateState(state.copy(isContinueEnable = false))

    fun enableContinue() = updateState(state.copy(isContinueEnable = true))

    fun showLoginByPassword() = updateState(state.copy(isLoginByPasswordVisible = true))

    fun setErrorState(isInErrorState: Boolean) = updateState(state.copy(isInErrorState = isInErrorState))

    /**
     * Any code state other than NotReceive hides retry and shows the info text.
     */
    fun updateCodeState(codeState: CodeState) = updateState(state.copy(
        codeState = codeState,
        isRetryVisible = codeState is CodeState.NotReceive
    ))

    private data class ButtonContainerState(
        val codeState: CodeState? = null,
        val isRetryVisible: Boolean = false,
        val isContinueEnable: Boolean = false,
        val isLoginByPasswordVisible: Boolean = false,
        val isInErrorState: Boolean = false
    )

    companion object
}
