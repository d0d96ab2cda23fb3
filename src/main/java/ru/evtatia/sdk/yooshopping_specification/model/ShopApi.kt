package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Тип данных `SHOP`.
 *
 * @property id Id магазина.
 * @property title Название магазина.
 * @property url Ссылка на сайт магазина.
 * @property miteRo Рассрочка.
 * @property wallet Данные кошелька.
 * @property legalInfo Юридическая информация.
 * @property regionalPrice Показывает регулируется ли цена магазина по региональным настройкам.
 * @property imageUrl Ссылка на цветное лого магазина.
 * @property monochromeImageUrl Ссылка на монохромное лого магазина.
 * @property articleMaskUrl Ссылка на маску артикулов.
 * @property offerId Идентификатор предложения.
 */
data class ShopApi(

    @JsonProperty("id")
    val id: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("url")
    val url: String,

    @JsonProperty("miteRo")
    val miteRo: ShopMiteRoInfoApi,

    @JsonProperty("wallet")
    val wallet: WalletInfoApi,

    @JsonProperty("legalInfo")
    val legalInfo: String,

    @JsonProperty("regionalPrice")
    val regionalPrice: Boolean,

    @JsonProperty("imageUrl")
    val imageUrl: String,

    @JsonProperty("monochromeImageUrl")
    val monochromeImageUrl: String,

    @JsonProperty("articleMaskUrl")
    val articleMaskUrl: String? = null,

    @JsonProperty("offerId")
    val offerId: String? = null
)
