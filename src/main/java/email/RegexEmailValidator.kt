/*
 * Validates emails with a pattern and minimum length taken from a TextAdditionalInfoElement. If
 * either is null, it falls back to Android's standard email pattern or a length of 6.
 */
package email

import android.util.Patterns
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement

class RegexEmailValidator(
    additionalInfoElement: TextAdditionalInfoElement
) : EmailValidator {

    private val emailRegex: Regex
    private val minLength: Int

    init {
        val emailRegexPattern = additionalInfoElement.pattern
            ?: Patterns.EMAIL_ADDRESS.pattern()
        this.emailRegex = Regex(emailRegexPattern)
        this.minLength = additionalInfoElement.minLength ?: 6
    }

    override fun isLongEnough(email: String): Boolean {
        return email.length >= minLength
    }

    /**
     * matches requires the whole string to fit the pattern, not just a substring.
     */
    override fun isValidEmail(email: String?): Boolean {
        return email != null &&
            email.matches(emailRegex)
    }
}
