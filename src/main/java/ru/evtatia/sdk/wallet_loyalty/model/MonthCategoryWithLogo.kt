/*
 * A MonthCategory variant with a description and logo image URL, read from JSON, whose id and
 * title override the base class members.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Only id, title, description and logoImageUrl are required, while cashbackAmount, the threeten
 * backport LocalDateTime dates, options and both detail link fields are nullable.
 */
data class MonthCategoryWithLogo(
        @JsonProperty("id")
        override val id: String,

        @JsonProperty("title")
        override val title: String,

        @JsonProperty("description")
        val description: String,

        @JsonProperty("logoImageUrl")
        val logoImageUrl: String,

        @JsonProperty("cashbackAmount")
        val cashbackAmount: String? = null,

        @JsonProperty("initDate")
        val initDate: LocalDateTime? = null,

        @JsonProperty("expirationDate")
        val expirationDate: LocalDateTime? = null,

        @JsonProperty("options")
        val options: List<MonthCategoryOption>? = null,

        @JsonProperty("detailLink")
        val detailLink: String? = null,

        @JsonProperty("detailLinkTitle")
        val detailLinkTitle: String? = null
) : MonthCategory()
