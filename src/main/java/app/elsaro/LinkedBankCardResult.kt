/*
 * Sealed root of card results; LinkedBankCardEmptyResult subclasses it.
 */
package app.elsaro

sealed class LinkedBankCardResult
