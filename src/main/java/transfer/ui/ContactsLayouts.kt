package transfer.ui

/**
 * Layouts that callers read as `ContactsLayouts.name`: each field is the R field of the layout it names.
 */
object ContactsLayouts {
    const val fragmentContacts = R.layout.fragment_contacts
}
