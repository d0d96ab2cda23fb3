/*
 * Reports whether data must be confirmed; as a fun interface it can be implemented by a lambda.
 */
package app.promo

internal fun interface DataConfirmationSettings {
    fun shouldConfirmData(): Boolean
}
