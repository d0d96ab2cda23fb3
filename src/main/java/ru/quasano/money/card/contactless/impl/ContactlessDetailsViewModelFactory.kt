package ru.quasano.money.card.contactless.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import contactless.payment.ContactlessApi
import contactless.payment.ContactlessReducer
import ru.quasano.money.card.contactless.ContactlessState
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class ContactlessDetailsViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ContactlessApi
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked: whatever modelClass is requested, this factory returns the model
     * built below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The model starts in Loading and requests the contactless card at start-up.
        return e(
            "ContactlessDetails",
            { f_2.c.a(ContactlessState.Loading) { f(c()); f { interactor.getContactlessCard() } } },
            { ContactlessReducer(analyticsSender, ContactlessDetailsBusinessLogic(b(), a(), c(), interactor)) }
        ) as T
    }
}
