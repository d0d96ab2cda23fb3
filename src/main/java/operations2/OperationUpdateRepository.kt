/*
 * Updates an operation's favourite flag or title and returns nothing.
 */
package operations2

interface OperationUpdateRepository {
    fun silentUpdateOperation(operationId: String, isFavourite: Boolean? = null, title: String? = null)
}
