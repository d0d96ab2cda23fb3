package ru.quasano.money.transfers.sbprecipient

import account.prefs.AppPreferences
import android.app.Application
import android.os.Bundle
import app.cards.client.CardApi
import app.common.action.Runners
import app.dao.SbpBankDao
import contacts.feature.ContactsMessages
import contacts.feature.ContactsView
import contacts.feature.QueryBundleState
import error.mapping.ItemsSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.quasano.money.transfers.api.model.Error
import ru.quasano.money.transfers.api.model.ErrorType
import ru.quasano.money.transfers.repository.SbpTransferApiRepositoryImpl
import transfers.api.SbpDefaultBankErrorResponse
import transfers.api.SbpDefaultBankRequest
import transfers.api.SbpDefaultBankResponse
import transfers.api.SbpRequestIdSuccessResponse
import java.lang.reflect.Proxy

/**
 * An SBP transfer by phone number, as the SBP recipient screen builds its presenter: a typed number is sent as digits
 * with a fresh request id, and the recipient's default bank opens the bank choice; a number the server rejects shows
 * the wrong-number message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SbpByPhoneTest {

    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args?.toList().orEmpty())
        } as T

    private val runners = object : Runners {
        override val mainRunner: (() -> Unit) -> Unit = { it() }
        override val backgroundRunner: (() -> Unit) -> Unit = { it() }
    }

    private val asked = mutableListOf<SbpDefaultBankRequest>()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private fun enterPhone(defaultBank: SbpDefaultBankResponse) {
        val server = proxy<CardApi> { name, args ->
            when (name) {
                "getSbpRequestId" -> SbpRequestIdSuccessResponse("request-1")
                "getSbpDefaultBank" -> defaultBank.also { asked += args[0] as SbpDefaultBankRequest }
                else -> error(name)
            }
        }
        val context = RuntimeEnvironment.getApplication()
        SbpRecipientPresenter(
            proxy<ContactsView> { name, args -> calls += name to args; null },
            QueryBundleState(Bundle()),
            SbpTransferApiRepositoryImpl({ server }, proxy<SbpBankDao> { name, _ -> error(name) }, AppPreferences(context)),
            proxy<ItemsSource> { name, _ -> error(name) },
            ContactsMessages(context, proxy { name, _ -> error(name) }),
            { null },
            runners
        ).onPhoneEntered("+7 912 345-67-89")
    }

    @Test
    fun aPhoneNumberOpensTheBankChoiceWithItsDefaultBank() {
        enterPhone(transfers.api.SbpDefaultBankSuccessResponse("bank-100"))

        assertEquals(listOf(SbpDefaultBankRequest("request-1", "79123456789")), asked)
        assertEquals(listOf("79123456789", "request-1", "bank-100"), calls.single { it.first == "openBankSelection" }.second)
    }

    @Test
    fun aRejectedPhoneNumberShowsTheWrongNumberMessage() {
        enterPhone(SbpDefaultBankErrorResponse(Error(ErrorType.ILLEGAL_PARAMETERS, null, null, listOf("phone"), null, null)))

        assertEquals(listOf("Wrong phone number"), calls.filter { it.first == "showError" }.map { it.second.single().toString() })
        assertEquals(emptyList<Any>(), calls.filter { it.first == "openBankSelection" })
    }
}
