/*
 * Supplies an IdentificationMethodsNavigator, creating a new DefaultIdentificationMethodsNavigator
 * on every call.
 */
package app.identification.di2

import app.identification.navigation.DefaultIdentificationMethodsNavigator
import app.identification.navigation.IdentificationMethodsNavigator

class ShareModule {
    fun provideShareStore(): IdentificationMethodsNavigator =
            DefaultIdentificationMethodsNavigator()
}
