package ru.quasano.sdk.fines.presentation.fineslist.money

import android.app.Application
import app.checkout.SdkPreferences
import app.fines.di2.FinesModule
import app.fines.factory.FinesCountCalculator
import async.strings.AsyncStringSupplier
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import fines.finesdata.FinesInteractorFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.quasano.sdk.fines.YooFinesSDK
import app.nordelor.NordeLorApi
import ru.quasano.sdk.fines.domain.subscription.AuthSubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.RemoteSubscriptionRepository
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import string.source.StringSource
import subscriptions.SubscriptionRepository
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Single
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/**
 * Finding the fines to pay, as the fines SDK builds its interactor and API over the fines server: a driver's
 * licence is sent for a search, and the fine the server finds is listed under that licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficFinesTest {

    private val fine = """{"supplierBillId":"18810177","paymentParams":{},"description":"Speeding","type":"fine",
        "amount":{"value":"500","currency":"RUB"},"driverLicense":"7700123456","hasDetails":false,"hasPhoto":false}"""

    /** A part the search does not reach. */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw AssertionError(m.name) } as T

    @Test
    fun finesOfALicenceAreFound() {
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/fines/v2/") { exchange ->
            asked += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val body = if (exchange.requestURI.path.endsWith("request")) """{"requestId":"r-1"}""" else """{"items":[$fine]}"""
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        YooFinesSDK.init(RuntimeEnvironment.getApplication())
        YooFinesSDK.setTokenProvider { "http://127.0.0.1:${server.address.port}/" }
        SdkPreferences.getInstance().setInstanceId("instance-1")

        val prefs = SdkPreferences.getInstance()
        val documents = SubscriptionInteractor(
            AuthSubscriptionInteractor(fake<NordeLorApi>(), fake<StringSource>(), fake<AsyncStringSupplier>(), prefs, "app"),
            RemoteSubscriptionRepository(fake<SubscriptionRepository>(), fake<StringSource>(), fake<AsyncStringSupplier>(), prefs, "key"),
            prefs
        )
        val counter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FinesCountCalculator::class.java)) { _, _, _ ->
            Single.just(1)
        } as FinesCountCalculator
        val fines = FinesInteractorFactory.newInstance(documents, fake<AsyncStringSupplier>(), Gson(), FinesModule().provideFinesCount(counter))
        val licence = Subscription(Subscription.Type.DRIVER_LICENSE, "Licence", "7700123456")
        val found = fines.loadFines(listOf(licence)).toList().toBlocking().single().last()
        server.stop(0)

        assertEquals(true, found.done)
        val item = found.driverFines.getValue(licence).single()
        assertEquals(listOf("18810177", "Speeding", "500"), listOf(item.supplierBillId, item.description, item.amount.amount.toPlainString()))
        assertEquals("/api/fines/v2/state-charges-request", asked.first().substringBefore(' '))
        assertEquals(true, asked.first().contains("7700123456"))
    }
}
