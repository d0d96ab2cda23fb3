package account2

import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.account.models.AccountInfo

/**
 * Репозиторий для работы с аккаунтами
 */
interface AccountRepository {
    /**
     * Returns null when no encrypted account exists for the identifier.
     */
    fun getEncryptedAccount(accountId: String): YmEncryptedAccount?

    /**
     * Возвращает аккаунт по идентификатору
     * @param accountId идентификатор аккаунта
     * @return аккаунт
     */
    fun getAccount(accountId: String): YmAccount?

    /**
     * Возвращает список доступных аккаунтов
     */
    fun getEncryptedAccounts(): List<YmEncryptedAccount>

    /**
     * Очищает список аккаунтов
     */
    fun clearAccounts()

    /**
     * Сохраняет текущий аккаунт
     */
    fun saveCurrentAccount()

    /**
     * Добавляет аккаунт
     * @param account аккаунт
     */
    fun addAccount(account: YmAccount)

    /**
     * Идентификатор текущего открытого аккаунта
     */
    fun getCurrentAccountId(): String

    /**
     * Обновляет информацию об аккаунте
     * @param accountInfo информация об аккаунте
     */
    fun updateAccountInfo(accountInfo: AccountInfo, merge: Boolean)
}
