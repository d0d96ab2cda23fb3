/*
 * Builds a new BankFinderImpl from the given Context on every createComponent call.
 */
package app.context.factory

import android.content.Context
import bank.lookup.BankFinder
import bank.lookup.BankFinderImpl

class BankFinderModule {

    fun createComponent(context: Context): BankFinder {
        return BankFinderImpl(context)
    }
}
