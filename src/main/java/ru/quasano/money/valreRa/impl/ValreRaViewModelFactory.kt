/*
 * Builds the ViewModel for one authentication message. create hands e a name, a block that sets
 * the starting state, and a block that builds a PushAuthorizationReducer, then casts e's result to
 * the requested type. The immediate flag picks the starting state and decides whether
 * interactor.confirm is called with the message. The reducer gets the same flag as well as
 * referrer and analyticsSender.
 */
package ru.quasano.money.valreRa.impl

import analytics4.AnalyticsListener
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.valrera.ConfirmationGateway
import app.valrera.PushAuthorizationReducer
import ru.quasano.money.valreRa.MessageState
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

@StabilityInferred(parameters = 0)
internal class ValreRaViewModelFactory(
    private val authenticationMessage: AuthenticationMessage,
    private val immediate: Boolean,
    private val interactor: ConfirmationGateway,
    private val analyticsSender: AnalyticsListener,
    private val referrer: String
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, and e's result is cast to whatever T the caller asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e(
            "ValreRa",
            {
                // When immediate is true, the Progress state is used and a second step passes
                // c().message to interactor.confirm. When it is false, the Content state is used
                // with only the first step.
                if (immediate) {
                    // Immediate mode starts confirming the operation right away
                    f_2.a(MessageState.Progress(authenticationMessage)) {
                        f { this@e.b().invoke(c()) }
                        f { interactor.confirm(c().message) }
                    }
                } else {
                    f_2.a(MessageState.Content(authenticationMessage)) {
                        f { this@e.b().invoke(c()) }
                    }
                }
            },
            {
                // The interactor passed in here is the same one the first block calls confirm on.
                // ValreRaBusinessLogic receives b(), a(), c() and interactor in that order.
                PushAuthorizationReducer(
                    immediate = immediate,
                    referrer = referrer,
                    analyticsSender = analyticsSender,
                    businessLogic = ValreRaBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        ) as T
    }

    companion object
}
