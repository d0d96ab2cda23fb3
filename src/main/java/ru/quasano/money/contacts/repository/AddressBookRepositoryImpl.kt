/*
 * Reads the device address book through a ContentResolver. The items getter walks the Contacts
 * table, and for each contact flagged as having a phone it runs a second query on the Phone table
 * for that contact's numbers. All of this runs inside execute with the ErrorMapper. Every read of
 * items queries again, since nothing is cached.
 */
package ru.quasano.money.contacts.repository

import app.contacts2.AddressBookContact
import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import errors.ErrorMapper
import extensions.digitsOnly
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import error.mapping.ItemsSource

/**
 * Репозиторий контактов адресной книги.
 */
internal class AddressBookRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val exceptionResolver: ErrorMapper,
) : ItemsSource {

    /**
     * Returns null for an empty cell. getColumnIndexOrThrow throws if the column is absent.
     */
    private fun Cursor.readNullableColumn(columnName: String): String? =
        getString(getColumnIndexOrThrow(columnName))

    /**
     * Declared non-null, so a null cell raises an exception here instead of passing on.
     */
    private fun Cursor.readColumn(columnName: String): String =
        getString(getColumnIndexOrThrow(columnName))

    /**
     * Binds id to the ? placeholder so only rows of that contact match. A null cursor yields an
     * empty list, and use closes the cursor afterwards.
     */
    private fun loadPhoneNumbers(id: String): List<String> {
        val numbers = mutableListOf<String>()
        contentResolver.query(
            Phone.CONTENT_URI,
            null,
            "${Phone.CONTACT_ID} = ?",
            arrayOf(id),
            null
        ).use { cursor ->
            while (cursor != null && cursor.moveToNext()) {
                val number = cursor.readColumn(Phone.DATA).digitsOnly()
                // Numbers that come out empty after digitsOnly are dropped, so a contact can end
                // up with no numbers at all.
                if (number.isNotEmpty()) {
                    numbers.add(number)
                }
            }
        }
        return numbers
    }

    /**
     * Возвращает контакты, у которых есть номера телефонов.
     */
    override val items: Outcome<List<AddressBookContact>>
        get() {
            return execute(exceptionResolver) {
                val result = mutableListOf<AddressBookContact>()
                contentResolver.query(Contacts.CONTENT_URI, null, null, null, null)
                    .use { cursor ->
                        while (cursor != null && cursor.moveToNext()) {
                            val id = cursor.readColumn(Contacts._ID)
                            val name = cursor.readNullableColumn(Contacts.DISPLAY_NAME).orEmpty()
                            // The flag is read as text and parsed, so "1" gives true and "0" gives
                            // false. A non-numeric value makes toInt throw.
                            val hasPhone = cursor.readColumn(Contacts.HAS_PHONE_NUMBER).toInt() > 0
                            if (hasPhone) {
                                // Each contact with a phone costs one extra query, so N such
                                // contacts take N+1 queries.
                                result.add(
                                    AddressBookContact(
                                        id = id,
                                        name = name,
                                        numbers = loadPhoneNumbers(id),
                                    )
                                )
                            }

                        }
                    }
                Outcome.Success(result)
            }
        }
}
