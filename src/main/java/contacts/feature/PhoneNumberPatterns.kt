package contacts.feature

/**
 * @suppress
 */
val PHONE_REGEX = "[0-9]{4,15}".toRegex()
