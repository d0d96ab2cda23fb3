package operations.state

import ru.quasano.money.model.Operation

/**
 * States of process loading data for Operation List Screen.
 */
internal sealed class LoadingState {

    data class Loading(val accountId: String) : LoadingState()

    /**
     * nextRecord defaults to null, meaning no further page.
     */
    data class Content(val accountId: String,
                       val data: List<Operation>,
                       val nextRecord: String? = null) : LoadingState()
}
