/*
 * Decrypts each stored account's access token and optional passport token with the old store,
 * re-encrypts them with the new one and writes the account back through the provider from
 * App.getInstance().
 */
package ru.quasano.money.utils.secure

import ru.quasano.money.App

object AccountCryptoMigrator {

    /**
     * Re-encrypts stored account tokens from one credential store to another.
     */
    @JvmStatic
    fun migrate(oldCryptographer: CredentialsStore, newCryptographer: CredentialsStore) {
            reencryptAccounts(oldCryptographer, newCryptographer)
        }

    private fun reencryptAccounts(
        oldCryptographer: CredentialsStore,
        newCryptographer: CredentialsStore
    ) {
        val ym = App.getInstance().themeProvider
        val accounts = ym.getAll()
        accounts.forEach { account ->
            try {
                val encryptedAccessToken = newCryptographer.encrypt(
                    oldCryptographer.decrypt(account.accessToken)
                )
                // A null passportToken stays null; only present tokens are re-encrypted.
                val reencryptedAccount = account.copy(
                    accessToken = encryptedAccessToken,
                    passportToken = account.passportToken?.let { passportToken ->
                        newCryptographer.encrypt(oldCryptographer.decrypt(passportToken))
                    }
                )
                ym.update(reencryptedAccount)
            } catch (ex: AuthorizationExpiredException) {
                // The unchanged account goes to insert instead of update; any other exception
                // propagates and stops the loop.
                ym.insert(account)
            }
        }
    }
}
