/*
 * Reads the stored encrypted accounts and the current token, maps each account to a selectable
 * item and returns the command's transform of that list.
 */
package app.appwidget

import app.auth2.YmAccountStorage
import app.selection.SelectableItem
import ru.quasano.money.account.YmEncryptedAccount

/**
 * Исполнитель [AccountsListCommand].
 */
internal class AccountsListExecutor<ACTION>(
    private val accountManager: YmAccountStorage,
) : CommandExecutor<ACTION, AccountsListCommand<ACTION>> {

    override suspend fun execute(command: AccountsListCommand<ACTION>): ACTION {
        val accountNumbers: List<YmEncryptedAccount> = accountManager.getEncryptedAccounts()
        val selectedAccountId: String? = accountManager.getToken()
        val accountItems = accountNumbers
            .map {
                // Storage order is kept, and a null token selects nothing; with accounts "A" and
                // "B" and token "B", only "B" is selected.
                SelectableItem(
                    id = it.accountNumber,
                    displayName = it.displayName,
                    selected = it.accountNumber == selectedAccountId,
                )
            }
        return command.transform(accountItems)
    }
}
