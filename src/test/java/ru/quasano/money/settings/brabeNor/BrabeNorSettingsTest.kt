package ru.quasano.money.settings.brabeNor

import android.app.Application
import api.result.Outcome
import cards.model.Card2
import cards.model.Options
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.next
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Action
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Effect
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.State
import ru.quasano.money.settings.brabeNor.di.BrabeNorSettingsModule
import talmevio.AliasCardRepository

/**
 * The Visa alias item of the settings, as its module builds it: the alias settings load from the server and show the
 * item, whose tap opens the alias set-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrabeNorSettingsTest {

    private class Server(private val action: String) : AliasCardRepository {
        override suspend fun getCardSettings(): Outcome<Options> =
            Outcome.Success(Gson().fromJson("""{"action":"$action"}""", Options::class.java))
        override suspend fun getCards(): Outcome<List<Card2>> = throw UnsupportedOperationException()
        override suspend fun unbindAll(): Outcome<Unit> = throw UnsupportedOperationException()
        override suspend fun refreshCards(): Outcome<Unit> = throw UnsupportedOperationException()
        override suspend fun setDefaultCard(cardId: String, isDefault: Boolean): Outcome<Unit> = throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: AliasCardRepository): RuntimeViewModel<State, Action, Effect> {
        val module = BrabeNorSettingsModule()
        return module.provideViewModel(module.provideInteractor(server)) as RuntimeViewModel<State, Action, Effect>
    }

    @Test
    fun theItemShowsAndItsTapOpensTheSetUp() {
        val viewModel = viewModelOf(Server("Issue"))

        assertEquals(State.AltState, next { viewModel.states.value as? State.AltState })

        viewModel.handleAction(Action.Retry)
        assertEquals(Effect.ToSetUp(true), next { viewModel.effects.tryReceive().getOrNull() })
    }
}
