package currency.accounts.model

import api.result.ModelAlias
import com.google.gson.annotations.SerializedName

/**
 * Получение актуального курса по паре валют
 *  @property [source] ISO код валюты счета снятия
 *  @property [target] ISO код валюты счета зачисления
 */
@ModelAlias("currency-exchange/v1/rates")
class RatesRequest(
    @field:SerializedName("source")
    private val source: String,

    @field:SerializedName("target")
    private val target: String?
)
