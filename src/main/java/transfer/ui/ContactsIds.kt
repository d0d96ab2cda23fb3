package transfer.ui

/**
 * Resource ids that callers read as `ContactsIds.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object ContactsIds {
    const val contactsGraph = R.id.contacts_graph
    const val contactsList = R.id.contacts_list
    const val errorContainer = R.id.error_container
}
