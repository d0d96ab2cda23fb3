package currency.accounts.model

import api.result.ModelAlias

/**
 * Запрос на получение списка открытых валютных счетов
 */
@ModelAlias("wallet/v1/accounts")
class AccountsListRequest
