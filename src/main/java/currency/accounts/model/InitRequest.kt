package currency.accounts.model

import api.result.ModelGroup
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.ExchangeAction

/**
 * Запрос на создание обмена валюты
 * @property [amount] Сумма с указанием валюты
 * @property [exchangeCurrency] Валюта обмена
 * @property [action] Действие
 * @property [tmxSessionId] Значение идентификатора browser session id
 */
@ModelGroup("currency-exchange/v1/init")
class InitRequest(
    @field:SerializedName("amount")
    private val amount: Amount,

    @field:SerializedName("exchangeCurrency")
    @field:JsonAdapter(CurrencyTypeAdapter::class)
    private val exchangeCurrency: YmCurrency,

    @field:SerializedName("action")
    private val action: ExchangeAction,

    @field:SerializedName("tmxSessionId")
    private val tmxSessionId: String
)
