package ru.quasano.money.auth.controller.email

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.injection.auth2.ViewState
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.auth.controller.email.di.EmailRequestModule

/**
 * The e-mail request screen of the login, as its module builds it: the runtime shows the idle state, a click starts the
 * authorization, and its finish closes the screen with the flow's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailRequestTest {

    @Test
    fun clickStartsAuthorizationAndFinishClosesWithItsData() {
        @Suppress("UNCHECKED_CAST")
        val viewModel = EmailRequestModule().viewModelV2() as RuntimeViewModel<ViewState, EmailRequestEvent, EmailRequestEffect>
        val data = Intent("finished")

        viewModel.handleAction(EmailRequestEvent.Click)
        assertEquals(EmailRequestEffect.StartAuth, viewModel.effects.next())
        assertEquals(ViewState.Idle, viewModel.states.value)

        viewModel.handleAction(EmailRequestEvent.Finish(data))
        assertEquals(EmailRequestEffect.CloseScreenWithSuccess(data), viewModel.effects.next())
    }

    /** Runs the main looper, where the runtime renders, until the channel gives an element. */
    private fun <T> ReceiveChannel<T>.next(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no element within 10 s")
    }
}
