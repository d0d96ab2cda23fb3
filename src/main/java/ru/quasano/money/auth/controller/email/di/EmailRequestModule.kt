/*
 * Builds the email request screen's view model: a runtime named EmailRequest that starts from an
 * Idle output publishing its state, with EmailRequestBusinessLogic as the reducer.
 */
package ru.quasano.money.auth.controller.email.di

import androidx.lifecycle.ViewModel
import ru.quasano.money.auth.controller.email.EmailRequestEffect
import ru.quasano.money.auth.controller.email.EmailRequestEvent
import ru.quasano.money.auth.controller.email.impl.EmailRequestBusinessLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import app.injection.auth2.ViewState

class EmailRequestModule {

    fun viewModelV2(): ViewModel =
        RuntimeViewModel<ViewState, EmailRequestEvent, EmailRequestEffect>(
            "EmailRequest",
            // Starts idle and publishes that state to the view.
            { Out(ViewState.Idle) { input { showState(this.state) } } },
            { EmailRequestBusinessLogic(showState, showEffect, source) }
        )

    companion object
}
