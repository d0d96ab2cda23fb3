/*
 * Supplies an IdentificationStatusesNavigator, creating a new
 * DefaultIdentificationStatusesNavigator on every call.
 */
package app.identification.di2

import app.identification.navigation.DefaultIdentificationStatusesNavigator
import app.identification.navigation.IdentificationStatusesNavigator

class StoreModule {
    fun provideStore(): IdentificationStatusesNavigator =
            DefaultIdentificationStatusesNavigator()
}
