/*
 * Contract for an email form where text changes and a next step update the observable form state.
 */
package email

import androidx.lifecycle.LiveData
import email.form.EmailFormState

interface EmailInput {

    fun onEmailChanged(email: String)

    fun next()

    val state: LiveData<EmailFormState>
}
