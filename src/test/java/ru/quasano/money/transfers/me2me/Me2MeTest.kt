package ru.quasano.money.transfers.me2me

import account.prefs.AppPreferences
import android.app.Application
import app.cards.client.CardApi
import app.dao.SbpBankDao
import app.transfer.model.Agreement
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.next
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.RecipientAvailabilityType
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.RecipientTypeOption
import ru.quasano.money.transfers.me2me.di.Me2MeTransfersToAnotherBankConfirmationModule
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import transfers.api.PostSbpMe2MeAgreementsSuccessResponse
import transfers.api.RecipientTypesSuccessResponse
import ui.state3.AgreementState
import ui.state3.ContentState
import ui.state3.RecipientState
import java.lang.reflect.Proxy

/**
 * Pulling money from one's own account in another bank, as the Me2Me confirmation screen's module builds it: with SBP
 * open to the user the confirmation shows, and confirming grants the other bank the Me2Me agreement, which the screen
 * reports as done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Me2MeTest {

    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args?.toList().orEmpty())
        } as T

    private val agreements = mutableListOf<String>()
    private val server = proxy<CardApi> { name, args ->
        when (name) {
            "getRecipientTypes" -> RecipientTypesSuccessResponse(
                listOf(RecipientTypeOption(RecipientType.SBP, RecipientAvailabilityType.AVAILABLE, null))
            )
            "postSbpMe2MeAgreements" -> PostSbpMe2MeAgreementsSuccessResponse(Agreement("bank-1", AgreementStateType.GRANTED))
                .also { agreements += Gson().toJson(args[0]) }
            else -> error(name)
        }
    }

    @Test
    fun confirmingGrantsTheAgreementToTheOtherBank() {
        val module = Me2MeTransfersToAnotherBankConfirmationModule()
        val sbp = SbpTransferApiRepositoryImpl(
            { server }, proxy<SbpBankDao> { name, _ -> error(name) }, AppPreferences(RuntimeEnvironment.getApplication())
        )
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.provideViewModel(module.createInteractor(sbp, TransferApiRepositoryImpl { server }))
            as RuntimeViewModel<ContentState, RecipientState, AgreementState>
        assertEquals(ContentState.Content(true), next { viewModel.states.value as? ContentState.Content })

        viewModel.handleAction(RecipientState.PostAgreement("bank-1"))

        // Cancelled is the effect on which the screen shows its success notice and closes.
        assertEquals(AgreementState.Cancelled, next { viewModel.effects.tryReceive().getOrNull() })
        val sent = agreements.single()
        assertTrue(sent, "bank-1" in sent && "GRANTED" in sent.uppercase())
    }
}
