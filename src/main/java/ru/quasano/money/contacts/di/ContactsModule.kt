/*
 * Provides the contacts search and its view model. An ItemsSource and a new ContactMapper form a
 * ContactSearchImpl, and that search is then handed to a ContactsBusinessLogic created in the
 * second lambda given to e.
 */
package ru.quasano.money.contacts.di

import error.mapping.ItemsSource
import androidx.lifecycle.ViewModel
import prilevex.ContactMapper
import contacts.presentation.ContactsState
import ru.quasano.money.contacts.impl.ContactsBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.contacts.search.ContactSearch
import app.contacts.search.ContactSearchImpl

class ContactsModule {
    fun createContactsInteractor(addressBookRepository: ItemsSource): ContactSearch {
        return ContactSearchImpl(addressBookRepository, ContactMapper())
    }

    fun provideViewModel(
        interactor: ContactSearch
    ): ViewModel {
        return e(
            "Contacts",
            {
                // Initial state; shows it as soon as the view model starts
                f_2.c.a(ContactsState.Loading("")) {
                    f { this@e.b().invoke(this@a.c()) }
                }
            },
            {
                // Takes values from the lambda's receiver through b, a and c, in that order, plus
                // the interactor passed to provideViewModel.
                ContactsBusinessLogic(b(), a(), c(), interactor)
            }
        )
    }

    companion object ContactsModuleCompanion
}
