/*
 * Declares a getter that hands out a BankFinder without exposing how it is built.
 */
package app.context.factory

import bank.lookup.BankFinder

interface ComponentProvider {
    fun getComponent(): BankFinder
}
