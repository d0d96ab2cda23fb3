/*
 * Sealed base type; LoadPaymentOptionsCommand hands a value of it to its transform.
 */
package app.commands3

sealed class CommandsHolder
