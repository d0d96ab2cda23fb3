/*
 * Fills the verification screen's title, two subtitles and code field hint for the current
 * CodeState. The title resource is chosen once at construction. bindState then switches on the
 * state type and sets only the views each branch names, so anything a branch skips keeps what an
 * earlier call left. Phone and email are masked before display, and the device name and digit
 * count are colored with the accent.
 */
package com.vk.auth.verification.base.controllers

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthPlurals
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthViewIds
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.palette.PaletteColors

// Отображение в зависимости от состояния кода разных заголов, подзаголовков,
// подзагловов внутри EditText (hint'of).
class CodeStateTextBinder(
    view: View,
    private val phoneMask: String,
    private val deviceName: String,
    presenterInfo: CheckPresenterInfo,
    isSignUp: Boolean
) {

    private val title: TextView = view.findViewById(AuthViewIds.title)
    private val firstSubtitle = view.findViewById<TextView>(AuthViewIds.firstSubtitle)
    private val secondSubtitle = view.findViewById<TextView>(AuthViewIds.secondSubtitle)
    private val codeEditText = view.findViewById<TextView>(AuthViewIds.codeEditText)

    private val context: Context = view.context
    private val resources: Resources = context.resources
    /**
     * The sign-up title is used only when presenterInfo is SignUp and isSignUp is true; every
     * other combination gets the plain confirm title.
     */
    private val titleTextRes = when (presenterInfo) {
        is CheckPresenterInfo.SignUp -> {
            if (isSignUp) {
                AuthStrings.signUpConfirmTitle
            } else {
                AuthStrings.confirmTitle
            }
        }
        else -> AuthStrings.confirmTitle
    }

    /**
     * A state type not matched below changes nothing. Voice call, call reset with phone and check
     * access don't set the title, so the previous title stays.
     */
    fun bindState(codeState: CodeState) {
        when (codeState) {
            is CodeState.SmsWait -> {
                title.setText(titleTextRes)
                firstSubtitle.setText(AuthStrings.smsSentCodeSubtitle)
                codeEditText.setHint(AuthStrings.codeHint)
                secondSubtitle.text = VkPhoneFormatUtils.maskWithMiddleDots(phoneMask)
                secondSubtitle.show()
            }
            is CodeState.VoiceCallWait -> {
                firstSubtitle.setText(AuthStrings.voiceCallSubtitle)
                codeEditText.hint = ""
                secondSubtitle.hide()
            }
            is CodeState.CallResetWithPhoneWait -> {
                firstSubtitle.setText(AuthStrings.callResetSubtitle)
                secondSubtitle.show()
                codeEditText.hint = ""
                // Dashes become spaces and each X becomes a bullet, so "XXX-XX" is shown as "•••
                // ••".
                val maskedPhoneText = codeState.phoneMask().replace('-', ' ').replace('X', '\u2022')
                secondSubtitle.text = maskedPhoneText
            }
            is CodeState.EmailWait -> {
                title.setText(titleTextRes)
                codeEditText.setHint(AuthStrings.emailCodeHint)
                firstSubtitle.setText(AuthStrings.emailSubtitle)
                val email = codeState.email()
                // A null or blank email hides the second subtitle instead of showing an empty
                // masked line.
                if (!email.isNullOrBlank()) {
                    secondSubtitle.text = VkPhoneFormatUtils.maskWithBullets(codeState.email())
                    secondSubtitle.show()
                } else {
                    secondSubtitle.hide()
                }
            }
            is CodeState.PushWait -> {
                title.setText(titleTextRes)
                codeEditText.setHint(AuthStrings.pushCodeHint)
                // With a device name, the name is inserted into the subtitle and its first
                // occurrence is colored with the accent; without one, a plain uncolored string is
                // used.
                firstSubtitle.text = if (deviceName.isNotBlank()) {
                    val subtitle = resources.getString(AuthStrings.pushSubtitleWithDevice, deviceName)
                    SpannableString(subtitle).apply {
                        val startIndex = subtitle.indexOf(deviceName)
                        setSpan(
                            ForegroundColorSpan(PaletteColors.getColor(context, AuthColorIds.accent)),
                            startIndex,
                            startIndex + deviceName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    SpannableString(resources.getString(AuthStrings.pushSubtitleNoDevice))
                }
                secondSubtitle.hide()
            }
            is CodeState.AppWait -> {
                title.setText(titleTextRes)
                codeEditText.setHint(AuthStrings.appCodeHint)
                firstSubtitle.setText(AuthStrings.appSubtitle)
                secondSubtitle.hide()
            }
            is CodeState.CallResetWait -> {
                // The digit count picks the plural form and is also the number inserted; for
                // example, 4 selects the form for four and prints 4 in both the hint and the
                // subtitle.
                val callResetLength = codeState.digitsCount()
                title.setText(titleTextRes)
                codeEditText.hint = resources.getQuantityString(AuthPlurals.codeHintDigits, callResetLength, callResetLength)
                val accentText = resources.getQuantityString(AuthPlurals.digitsCount, callResetLength, callResetLength)
                val text = resources.getString(AuthStrings.digitsCountSubtitle, accentText)
                val spanText = SpannableString(text)
                // The accent span covers the first place where the plural phrase appears in the
                // full subtitle.
                val start = text.indexOf(accentText)
                val end = start + accentText.length
                spanText.setSpan(
                    ForegroundColorSpan(PaletteColors.getColor(context, AuthColorIds.accent)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                firstSubtitle.text = spanText
                secondSubtitle.hide()
            }
            is CodeState.CheckAccess -> {
                firstSubtitle.setText(AuthStrings.checkAccessSubtitle)
                codeEditText.setHint(AuthStrings.codeHint)
                // The second subtitle is shown without new text, so it displays whatever an
                // earlier state put there.
                secondSubtitle.show()
            }
        }
    }
}
