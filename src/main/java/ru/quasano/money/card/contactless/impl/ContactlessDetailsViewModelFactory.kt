/*
 * Builds the details screen's view model: a RuntimeViewModel named "ContactlessDetails" that
 * starts in ContactlessState.Idle. Its startup block runs interactor.getContactlessCard(). Its
 * reducer wraps ContactlessDetailsBusinessLogic around the same interactor and the analytics
 * listener.
 */
package ru.quasano.money.card.contactless.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import contactless.payment.ContactlessDetailsInteractor
import contactless.payment.ContactlessReducer
import ru.quasano.money.card.contactless.ContactlessEffect
import ru.quasano.money.card.contactless.ContactlessEvent
import ru.quasano.money.card.contactless.ContactlessState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * The activity casts the view model it receives to this alias, so the type arguments must match
 * the ones used in create.
 */
typealias ContactlessDetailsViewModel = RuntimeViewModel<ContactlessState, ContactlessEvent, ContactlessEffect>

class ContactlessDetailsViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: ContactlessDetailsInteractor
) : ViewModelProvider.NewInstanceFactory() {

    // Whatever modelClass is requested, a RuntimeViewModel is returned and cast to T unchecked, so
    // callers must ask for ContactlessDetailsViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<ContactlessState, ContactlessEvent, ContactlessEffect>(
            "ContactlessDetails",
            {
                f_2.c.a(ContactlessState.Idle) {
                    f { this@RuntimeViewModel.b()(c()) }
                    // The initial card load runs through the interactor, and its result becomes
                    // the first event after Idle.
                    f { interactor.getContactlessCard() }
                }
            },
            { ContactlessReducer(analyticsSender, ContactlessDetailsBusinessLogic(b(), a(), c(), interactor)) }
        ) as T
    }
}
