package transfer.ui

/**
 * Resource ids that callers read as `ContactsStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object ContactsStrings {
    const val emptyActionText = R.string.empty_action_text
    const val permissionDenied = R.string.permission_denied
    const val permissionDeniedPermanently = R.string.permission_denied_permanently
}
