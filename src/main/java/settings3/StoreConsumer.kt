/*
 * Lets a component receive the SettingsStore it should work with.
 */
package settings3

interface StoreConsumer {

    fun bindStore(allAccountsRepository: SettingsStore)
}
