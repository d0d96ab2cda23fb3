/*
 * Drives the view model that the ESIA personal-data module builds, using a stub repository, a
 * proxied rating controller and an analytics listener that ignores events. Each step hands an
 * action to handleAction and then waits for the resulting state or effect by running the main
 * looper through next. Server records its calls in the order they arrive, so one final list check
 * confirms both requests and their order. Only the arguments passed to the prompt's show are kept,
 * in rated.
 */
package ru.quasano.money.identification

import analytics4.AnalyticsListener
import android.app.Application
import api.result.Outcome
import app.identification.presentation.RemoteIdentificationEffects
import esia.PersonifyEsiaGetAuthorizationUrlResponse
import esia.PersonifyEsiaGetPersonalDataResponse
import identification.data.ServiceRepository
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rateme.ui.RateMeController
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.identification.di.IdentificationEsiaPersonalDataModule
import ru.quasano.money.next
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.showcase.legacy.components.uicontrols.Text
import showcase3.ShowcaseContentState
import showcase3.ShowcaseState
import showcase3.ShowcaseValidationState
import java.lang.reflect.Proxy

/**
 * Getting identified through ESIA, as the personal-data screen's module builds it: the data ESIA returned after the
 * redirect shows as a form, continuing sends it to personify the account, and the finished identification asks for a
 * rating and moves on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentificationTest {

    /**
     * Asking for the authorization URL throws, so the test fails if the flow requests it; the
     * personal data always comes back as synonym "syn-1" with a single field, lastName set to
     * Petrova.
     */
    private class Server : ServiceRepository {
        val calls = mutableListOf<Any>()
        override fun personifyEsiaGetAuthorizationUrl(): Outcome<PersonifyEsiaGetAuthorizationUrlResponse> =
            error("unused")
        override fun personifyEsiaGetPersonalData(redirectedUrl: String) = Outcome.Success(
            PersonifyEsiaGetPersonalDataResponse("syn-1", listOf(Text.Builder().setName("lastName").setValue("Petrova").build()))
        ).also { calls += redirectedUrl }
        override fun personifyEsiaPersonifyAccount(synonym: String, fields: Map<String, String>) =
            Outcome.Success(Unit).also { calls += synonym to fields }
    }

    /** The rating prompt; only the places it is shown at are kept. */
    private val rated = mutableListOf<Any?>()
    /**
     * Every call on the controller returns null, and only show's first argument is recorded.
     */
    private val rateMe = Proxy.newProxyInstance(RateMeController::class.java.classLoader, arrayOf(RateMeController::class.java)) { _, m, a ->
        if (m.name == "show") rated += a[0]; null
    } as RateMeController

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun esiaDataIsSentAndIdentificationFinishes() {
        val server = Server()
        // The module's return type is not this generic view model, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val viewModel = IdentificationEsiaPersonalDataModule().createViewModel(RemoteIdentificationEffects(server, rateMe), analytics)
            as RuntimeViewModel<ShowcaseContentState, ShowcaseState, ShowcaseValidationState>

        viewModel.handleAction(ShowcaseState.LoadShowcase("https://back/esia?code=42"))
        // The as? cast turns any state other than Content into null, so polling continues until
        // the form's content arrives.
        val content = next { viewModel.states.value as? ShowcaseContentState.Content }
        assertEquals("syn-1", content.synonym)
        // The one Text field, named lastName with value Petrova, becomes the single entry of
        // paymentParameters.
        assertEquals(mapOf("lastName" to "Petrova"), content.showcase.paymentParameters)

        viewModel.handleAction(ShowcaseState.Dismissed)
        // Effects are read off the channel in order, so Idle has to arrive before Checking.
        assertEquals(ShowcaseValidationState.Idle, viewModel.effects.next())
        assertEquals(ShowcaseValidationState.Checking, viewModel.effects.next())
        // The redirect URL is recorded first, followed by the synonym paired with the form's
        // fields.
        assertEquals(listOf("https://back/esia?code=42", "syn-1" to mapOf("lastName" to "Petrova")), server.calls)

        // With onboarding not in progress, the condition produces Unknown and shows the prompt at
        // SUCCESS_IDENTIFICATION.
        viewModel.handleAction(ShowcaseState.HandleRateMeCondition(isOnboardingInProgress = false))
        assertEquals(ShowcaseValidationState.Unknown, viewModel.effects.next())
        assertEquals(listOf(RateMeLocation.SUCCESS_IDENTIFICATION), rated)
    }

    /** Runs the main looper, where the runtime renders, until there is something to read. */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}
