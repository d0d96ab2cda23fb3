/*
 * Drives an email form as a state machine. onEmailChanged marks the text as filled or not filled
 * by its length, and next() turns a filled email into Finished or EmailInvalid using the
 * validator. Both methods write to one LiveData, so next() needs a state to have been set first.
 */
package email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import email.form.EmailFormState

class EmailViewModel(
    private val validator: EmailValidator,
    initialState: EmailFormState?
) : ViewModel(), EmailInput {

    /**
     * Starts with the given state if there is one. Otherwise the LiveData holds null, and next()
     * throws until onEmailChanged has run.
     */
    override val state: MutableLiveData<EmailFormState> = initialState?.let(::MutableLiveData) ?: MutableLiveData()

    override fun onEmailChanged(email: String) {
        if (validator.isLongEnough(email)) {
            // The value is set synchronously, so next() called straight after reads this state.
            state.value = EmailFormState.EmailFilled(email)
        } else {
            state.value = EmailFormState.EmailNotFilled(email)
        }
    }

    // Only a filled email is validated; every other state is posted again unchanged.
    override fun next() {
        val stateValue = state.value ?: throw IllegalStateException("State can not be null")
        val newState = when (stateValue) {
            is EmailFormState.Finished,
            is EmailFormState.EmailNotFilled,
            is EmailFormState.EmailInvalid -> stateValue
            is EmailFormState.EmailFilled -> {
                if (validator.isValidEmail(stateValue.email)) {
                    EmailFormState.Finished(stateValue.email)
                } else {
                    EmailFormState.EmailInvalid(stateValue.email)
                }
            }
        }
        state.value = newState
    }
}
