/*
 * Singleton success case of a confirm-operation reply; it carries no data.
 */
package confirmoperation

object ConfirmOperationSuccess : ConfirmOperationResponse()
