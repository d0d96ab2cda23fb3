/*
 * Exposes the ErrorResultListener that an implementing class provides.
 */
package errors.notices

interface ErrorHandlerOwner {
    val errorHandler: ErrorResultListener
}
