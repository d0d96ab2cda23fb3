/*
 * Singleton LinkedBankCardResult case that carries no data at all.
 */
package app.elsaro

object LinkedBankCardEmptyResult : LinkedBankCardResult()
