/*
 * Base class for event replies; a reply counts as successful exactly when no error was set.
 */
package app.chatthreads.event

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.event.Error

abstract class EventResult {

    @SerializedName("error")
    private var error: Error? = null

    fun getError() = error

    val isSuccess: Boolean
        get() = error == null
}
