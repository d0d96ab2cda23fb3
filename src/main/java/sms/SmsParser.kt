package sms

/**
 * Implementations return null when no code can be found.
 */
interface SmsParser {

    /**
     * Parse message using given parser
     *
     * @param message SMS message
     *
     * @return Secret code or null
     */
    fun parse(message: String?): String?
}
