/*
 * Records registration-funnel events for the phone validation screens. Each instance tracking
 * method goes through logFunnelEvent. That method may first track a source screen, then sends a
 * VERIFICATION_ASK_NUMBER event carrying the current canSkip flag, and only then calls the funnel
 * action. canSkip starts false and changes only through setCanSkip, so it has to be set before the
 * tracking call it should affect. The companion functions call the funnel directly and attach no
 * field.
 */
package com.vk.auth.validation.internal

import com.vk.auth.verification.base.RegistrationFieldProvider
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.toFieldValue
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

internal class PhoneValidationTracker {

    companion object {
        fun trackPhoneValidationStart() {
            RegistrationFunnel.trackPhoneSuccessVerificationAlert()
        }

        fun trackPhoneValidationEnd() {
            RegistrationFunnel.trackSuccessUnlinkPhoneNumberAlert()
        }
    }

    /**
     * This value is read on every logFunnelEvent call, so it reflects the last setCanSkip made on
     * this instance.
     */
    private var canSkip: Boolean = false

    fun setCanSkip(canSkip: Boolean) {
        this.canSkip = canSkip
    }

    fun trackUnlinkPhoneClosed() =
        logFunnelEvent(RegistrationFunnel::onProceedToAlertUnlinkPhoneClosed, null)

    fun trackValidationErrorOpened() =
        logFunnelEvent(RegistrationFunnel::onPhoneValidationErrorOpened, null)

    fun trackPhoneChangeOpened() =
        logFunnelEvent(RegistrationFunnel::onProceedToPhoneChangeOpened, null)

    fun trackUnlinkPhoneOpened() =
        logFunnelEvent(RegistrationFunnel::onProceedToAlertUnlinkPhoneOpened, null)

    /**
     * This is the only event that passes a source screen; NOWHERE is tracked as a screen before
     * the event is sent.
     */
    fun trackRevalidationOpened() =
        logFunnelEvent(RegistrationFunnel::onProceedToPhoneRevalidationOpened, EventScreen.NOWHERE)

    fun trackRevalidationClosed() =
        logFunnelEvent(RegistrationFunnel::onProceedToPhoneRevalidationClosed, null)

    private fun logFunnelEvent(action: () -> Unit, from: EventScreen?) {
        // The order is fixed: the optional screen, then the event with the flag field, then the
        // funnel action.
        from?.let { RegistrationFunnelsTracker.trackScreen(it) }
        RegistrationFunnelsTracker.trackEvent(
            screen = EventScreen.VERIFICATION_ASK_NUMBER,
            fields = arrayListOf(CanSkipRegistrationField(canSkip).toRegistrationField())
        )
        action()
    }

    class CanSkipRegistrationField(private val canSkip: Boolean) : RegistrationFieldProvider {

        /**
         * The flag is carried in type, through toFieldValue; name marks the item as CAN_SKIP.
         */
        override fun toRegistrationField() = RegistrationFieldItem(
            name = RegistrationFieldItem.Name.CAN_SKIP,
            strType = "",
            strValue = "",
            type = canSkip.toFieldValue()
        )
    }

}
