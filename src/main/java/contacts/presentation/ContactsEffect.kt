/*
 * Lists the one-off outcomes the contacts screen emits: dismissal, invoking the contact callback,
 * or showing a number chooser.
 */
package contacts.presentation

import ru.quasano.money.contacts.domain.ContactNumberItem

internal sealed class ContactsEffect {

    object Dismissed : ContactsEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    data class InvokeProceedContactCallback(val contact: ContactNumberItem) : ContactsEffect()

    data class NumberChooser(val numbers: List<ContactNumberItem>) : ContactsEffect()
}
