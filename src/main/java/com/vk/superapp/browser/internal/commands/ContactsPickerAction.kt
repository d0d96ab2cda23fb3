/*
 * Opens the system contact picker from the owner's fragment, so the picked contact is delivered to
 * that fragment's activity result with request code 21.
 */
package com.vk.superapp.browser.internal.commands

import android.content.Intent
import android.provider.ContactsContract

internal class ContactsPickerAction(
    private val owner: ContactsPickerCommand
) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        owner.fragment.startActivityForResult(intent, 21)
    }
}
