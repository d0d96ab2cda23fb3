package showcase.state

import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError

/**
 * Receives the error changes of a rendered showcase form.
 */
interface ShowcaseErrorListener {

    /**
     * The user moves on; the errors shown so far are to be dropped.
     */
    fun clearErrors()

    /**
     * The value of the named control changed, so its error no longer applies.
     */
    fun removeError(name: String)

    /**
     * A control reported an error.
     */
    fun addError(error: ShowcaseError)
}
