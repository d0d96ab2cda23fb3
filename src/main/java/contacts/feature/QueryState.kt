/*
 * Holds an editable search query and an optional, read-only request id.
 */
package contacts.feature

interface QueryState {

    var query: CharSequence

    val requestId : String?
}
