package ru.evtatia.sdk.auth.events

/**
 * Something the auth SDK did that the host app may want to know of.
 */
sealed class BusinessLogicEvent {

    /** The user changed the password. */
    object PasswordChangeSuccess : BusinessLogicEvent()
}
