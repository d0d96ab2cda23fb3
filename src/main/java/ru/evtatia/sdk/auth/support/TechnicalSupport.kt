package ru.evtatia.sdk.auth.support

/**
 * Screen that offers the ways to reach technical support: writing to its email or calling its phone, both given by
 * the host app's config.
 */
object TechnicalSupport {

    sealed class State {

        /** The ways to reach support are shown. */
        object Content : State()
    }

    sealed class Action {

        /** The user chose to write to support. */
        object WriteEmail : Action()

        /** The user chose to call support. */
        object Call : Action()
    }

    sealed class Effect {

        /** Opens an email to support. */
        object SendEmail : Effect()

        /** Opens the dialer with the support phone. */
        object MakeCall : Effect()
    }
}
