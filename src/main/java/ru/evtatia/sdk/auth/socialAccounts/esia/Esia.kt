package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/**
 * Screen that waits for the deeplink the state services portal opens the app with after a login there, and hands
 * its data back to the auth flow.
 */
object Esia {

    sealed class State {

        /** Waiting for the deeplink. */
        object Empty : State()
    }

    sealed class Action {

        /** The app was opened with the deeplink [data]. */
        data class DeeplinkReceived(val data: Uri) : Action()
    }

    sealed class Effect {

        /** Closes the screen with the deeplink [data] as its result. */
        data class FinishWithData(val data: Uri) : Effect()
    }
}
