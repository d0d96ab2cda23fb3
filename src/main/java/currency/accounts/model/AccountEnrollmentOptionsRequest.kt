package currency.accounts.model

import api.result.ModelAlias

/**
 * Запрос варианта взаимодействия с пользователем для открытия валютного счета
 */
@ModelAlias("wallet/v1/account-enrollment-options")
class AccountEnrollmentOptionsRequest
