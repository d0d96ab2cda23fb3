/*
 * Extracts a fixed-length digit code from SMS text and returns null for a null or non-matching
 * message.
 */
package sms

import java.util.regex.Pattern

class RegexSmsParser(length: Int) : SmsParser {

    /**
     * The greedy leading .* captures the last matching digits: with length 4, the text "a 123456"
     * yields "3456".
     */
    private val pattern: Pattern = Pattern.compile(".*(\\d{" + length + "}).*", Pattern.DOTALL)

    override fun parse(message: String?): String? {
        val secretCode: String?
        if (message != null) {
            val matcher = pattern.matcher(message)
            if (matcher.find()) {
                secretCode = matcher.group(1)
                return secretCode
            }
        }
        return null
    }
}
