package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

/**
 * Work of the phone entry screen; each call answers with the action its result gives.
 */
interface PhoneEnterInteractor {

    /**
     * Loads what the process of [action] knows of the phone: [PhoneEnter.Action.ShowContentWithPreloadedData],
     * [PhoneEnter.Action.ShowContent] or [PhoneEnter.Action.ShowFailure].
     */
    suspend fun checkPreloadData(action: PhoneEnter.Action.LoadData): PhoneEnter.Action

    /**
     * Sends the phone of [action] with the calling code [selectedCountry]: [PhoneEnter.Action.PhoneSetSuccess],
     * [PhoneEnter.Action.RegistrationPhoneSetSuccess] or [PhoneEnter.Action.ShowFailure].
     */
    suspend fun setPhone(action: PhoneEnter.Action.SetPhone, selectedCountry: String): PhoneEnter.Action

    /**
     * Confirms the phone process [processId] already has: [PhoneEnter.Action.PhoneConfirmSuccess] or
     * [PhoneEnter.Action.ShowFailure].
     */
    suspend fun registrationConfirmPhone(processId: String): PhoneEnter.Action

    /**
     * Tells whether the process of [action] is past its end: [PhoneEnter.Action.ProcessExpired] or
     * [PhoneEnter.Action.ProcessActive].
     */
    suspend fun checkExpiration(action: PhoneEnter.Action.CheckExpiration): PhoneEnter.Action
}
