/*
 * Models the email form as four sealed states. Each state carries the entered email text, so code
 * can read email without knowing which state it holds.
 */
package email.form

sealed class EmailFormState {

    abstract val email: String

    data class EmailNotFilled(override val email: String) : EmailFormState()

    data class EmailFilled(override val email: String) : EmailFormState()

    data class EmailInvalid(override val email: String) : EmailFormState()

    data class Finished(override val email: String) : EmailFormState()
}
