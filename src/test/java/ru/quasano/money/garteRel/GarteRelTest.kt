package ru.quasano.money.garteRel

import analytics4.AnalyticsListener
import android.app.Application
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pin.activation.ActivatePinErrorTextOutput
import pin.activation.GarteRelEffect
import pin.activation.GarteRelInput
import pin.activation.ShowBonusActivated
import pinactivationres.R
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.next

/**
 * Activating a bonus PIN code, as the screen's module builds it over HTTP: the code is redeemed with the user's token
 * and the credited bonus is announced; a code that was already used shows its error on the input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarteRelTest {

    private val requests = mutableListOf<String>()

    /** The server: answers every redeem request with [body] and records what was sent. */
    private fun server(status: Int, body: String) = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        requests += "${request.url.encodedPath} ${request.header("Authorization")} " +
            Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    private fun activate(status: Int, body: String): GarteRelEffect {
        val app = RuntimeEnvironment.getApplication()
        GarteRelModule.init(app, false, analytics, "https://money.example", server(status, body), Gson()) { "token-1" }
        val effects = mutableListOf<GarteRelEffect>()
        GarteRelModule.stateHolder.registry.getOrPut(GarteRelEffect::class) { ArrayList() }
            .add(fun(effect: GarteRelEffect) { effects += effect })
        GarteRelModule.activatePinController.handle(GarteRelInput("ABCD-1234"))
        return next { effects.firstOrNull() }
    }

    @Test
    fun aBonusCodeIsRedeemedAndTheBonusAnnounced() {
        val effect = activate(200, """{"status":"Activated","bonusCodeType":"BonusPoints","amount":500}""")

        val text = RuntimeEnvironment.getApplication().getString(R.string.pin_activation_bonus_activation)
        assertEquals(ShowBonusActivated(text), effect)
        assertEquals(1, requests.size)
        assertEquals(true, requests[0].startsWith("/wallet-loyalty/v2/bonus-codes/redeem Bearer token-1 "))
        assertEquals(true, requests[0].contains("ABCD-1234"))
    }

    @Test
    fun anAlreadyUsedCodeShowsItsError() {
        val effect = activate(400, """{"status":"Refused","error":{"type":"AlreadyActivated"}}""")

        val text = RuntimeEnvironment.getApplication().getString(R.string.pin_activation_already_activated_error)
        assertEquals(ActivatePinErrorTextOutput(text), effect)
    }
}
