package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.user_auth_center_mobile_service.model.LoginPhoneProcessBase
import ru.evtatia.sdk.user_auth_center_mobile_service.model.RegistrationProcessBase

/**
 * Screen where the user enters the phone of a login or a registration, or confirms the one the process already has.
 */
object PhoneEnter {

    sealed class State {

        /**
         * The data of the screen is being loaded ([selectedCountry] is null then), or the phone entered with the
         * calling code [selectedCountry] is being sent.
         */
        data class Loading(val selectedCountry: String?) : State()

        /** The user enters a phone with the calling code [selectedCountry]. */
        data class Content(val selectedCountry: String) : State()
    }

    sealed class Action {

        /** The screen asks for the phone the process of [processId] may already know. */
        data class LoadData(val processId: String) : Action()

        /** No phone is known; the user enters one with the calling code [selectedCountry]. */
        data class ShowContent(val selectedCountry: String) : Action()

        /** [predefinedPhone] with the calling code [selectedCountry] is known and is filled in. */
        data class ShowContentWithPreloadedData(val predefinedPhone: String, val selectedCountry: String) : Action()

        /** The user picked the calling code [selectedCountry]. */
        data class SelectCountry(val selectedCountry: String) : Action()

        /** The user sends [phone] for process [processId]. */
        data class SetPhone(val processId: String, val phone: String) : Action()

        /** The user confirms the phone that process [processId] already has. */
        data class ConfirmPhone(val processId: String) : Action()

        /** The user asks why the phone is needed. */
        object IdentificationInfo : Action()

        /** The screen asks whether process [processId] of type [processType] is past [expireAt]. */
        data class CheckExpiration(
            val processType: Config.ProcessType,
            val processId: String,
            val expireAt: LocalDateTime,
        ) : Action()

        /** The user starts the expired process over. */
        object ResetProcess : Action()

        /** The phone of a login was set; the login goes on at [process]. */
        data class PhoneSetSuccess(val process: LoginPhoneProcessBase) : Action()

        /** The phone of a registration was set; the registration goes on at [process]. */
        data class RegistrationPhoneSetSuccess(val process: RegistrationProcessBase) : Action()

        /** The phone was confirmed; the registration goes on at [process]. */
        data class PhoneConfirmSuccess(val process: RegistrationProcessBase) : Action()

        /** Loading, sending or confirming the phone failed with [failure]. */
        data class ShowFailure(val failure: Failure) : Action()

        /** The process has expired. */
        object ProcessExpired : Action()

        /** The process is still active. */
        object ProcessActive : Action()
    }

    sealed class Effect {

        /** Fills the phone field with [phone]. */
        data class FillEditText(val phone: String) : Effect()

        /** Opens the login step of [process]. */
        data class ShowNextStep(val process: LoginPhoneProcessBase) : Effect()

        /** Opens the registration step of [process]. */
        data class ShowNextRegistrationStep(val process: RegistrationProcessBase) : Effect()

        /** Shows [failure]. */
        data class ShowError(val failure: Failure) : Effect()

        /** Tells the user that the process has expired. */
        object ShowExpireDialog : Effect()

        /** Tells the user why the phone is needed. */
        object ShowIdentificationInfo : Effect()

        /** Starts the process over. */
        object ResetProcess : Effect()
    }
}
