/*
 * Reads the account number from the provider and hands it to the command's transform.
 */
package app.actions

import account.AccountProvider

class AccountNumberExecutor<ACTION>(
    private val accountProvider: AccountProvider
) : CommandExecutor<ACTION, AccountNumberCommand<ACTION>> {
    override suspend fun execute(command: AccountNumberCommand<ACTION>): ACTION {
        // The !! throws a NullPointerException if the provider has no account at this point.
        val accountNumber = accountProvider.account!!.accountNumber
        return command.transform(
            accountNumber
        )
    }
}
