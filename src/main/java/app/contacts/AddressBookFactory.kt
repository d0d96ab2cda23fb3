/*
 * Builds an address book repository from the application's content resolver and an error mapper;
 * each call creates new instances of both.
 */
package app.contacts

import android.app.Application
import error.mapping.ItemsSource
import error.mapping.SecurityAwareErrorMapper
import ru.quasano.money.contacts.repository.AddressBookRepositoryImpl

/**
 * Фабрика для работы с адресной книгой
 */
class AddressBookFactory() {

    fun createAddressBookRepository(app: Application): ItemsSource {
        val contentResolver = app.contentResolver
        val errorExceptionResolver = SecurityAwareErrorMapper()
        return AddressBookRepositoryImpl(contentResolver, errorExceptionResolver)
    }
}
