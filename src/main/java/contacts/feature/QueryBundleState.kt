/*
 * Backs QueryState with a Bundle. The query is stored under "user_query" and reads as empty when
 * missing, and requestId is read-only and null when missing.
 */
package contacts.feature

import android.os.Bundle

/**
 * @suppress
 */
internal class QueryBundleState(
    private val bundle: Bundle
) : QueryState {

    override var query: CharSequence
        get() = bundle.getCharSequence("user_query", "")
        set(value) = bundle.putCharSequence("user_query", value)

    override val requestId: String?
        get() = bundle.getString("requestId")
}
