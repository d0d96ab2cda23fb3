package ru.quasano.money.account.periodicIdentification.confirm.presentation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import api.error.TechnicalFailure2
import api.result.Outcome
import app.common.messages.ResourceFailureMessageProvider
import app.confirm.ui.DialogEffect
import app.confirm.viewmodel.ConfirmStateMapper
import identification.data.PersonalDataRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quasano.money.account.WalletIdentificationViewModelFactory
import ru.quasano.money.account.periodicIdentification.confirm.domain.PeriodicConfirmIdentificationViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.utils.Async
import ru.quasano.money.next

/**
 * Re-confirming personal data, as the screen builds its view model and mapper: confirming sends the form's fields and
 * opens the details screen; a failed confirmation shows the error text and keeps the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicConfirmIdentificationTest {

    private class Server(private val answer: Outcome<Unit>) : PersonalDataRepository {
        val submitted = mutableListOf<Map<String, String>>()
        override fun getPersonalData() = error("unused")
        override fun confirmPersonalData() = error("unused")
        override fun cancelPersonalData() = error("unused")
        override fun submitPersonalData(params: Map<String, String>) = answer.also { submitted += params }
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    private val form = mapOf("resident" to "true", "passport" to "4500 123456")

    /** Confirms the form on the screen's own view model and returns the effect the screen gets. */
    private fun confirm(server: Server): DialogEffect {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = WalletIdentificationViewModelFactory(server, Async.getScheduler(), analytics, activity)
        val viewModel = ViewModelProvider(activity, factory).get(PeriodicConfirmIdentificationViewModel::class.java)
        val effects = mutableListOf<DialogEffect>()
        ConfirmStateMapper(viewModel, ResourceFailureMessageProvider(activity.resources))
            .actions.observeForever { it?.let(effects::add) }

        viewModel.confirm(form)
        return next { effects.firstOrNull() }
    }

    @Test
    fun confirmedDataOpensTheDetails() {
        val server = Server(Outcome.Success(Unit))
        assertEquals(DialogEffect.Close, confirm(server))
        assertEquals(listOf(form), server.submitted)
    }

    @Test
    fun aFailedConfirmationShowsTheError() {
        val effect = confirm(Server(Outcome.Failure(TechnicalFailure2("down"))))
        assertEquals(DialogEffect.ErrorMessage("A technical error occurred. Try again later."), effect)
    }
}
