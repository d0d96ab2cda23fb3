package app.chatthreads.event

import g3.c_2
import ru.quasano.money.chatthreads.model.event.Error

/**
 * A result counts as successful exactly when no error was deserialized.
 */
abstract class EventResult {

    @c_2("error")
    private var error: Error? = null

    fun getError() = error

    val isSuccess: Boolean
        get() = error == null
}
