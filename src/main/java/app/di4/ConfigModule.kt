/*
 * Supplies an AccountProvider built by its create factory.
 */
package app.di4

import account.AccountProvider

class ConfigModule {

    fun provideConfigRepository(): AccountProvider = AccountProvider.create()

}
