/*
 * History content states keyed by accountId: Loading holds only the id, and Content adds the
 * operations and an optional nextRecord.
 */
package operation.history2

import ru.quasano.money.model.Operation

sealed class ContentState {

    data class Loading(
        val accountId: String
    ) : ContentState()

    data class Content(
        val accountId: String,
        val data: List<Operation>,
        val nextRecord: String? = null
    ) : ContentState()
}
