/*
 * A MonthCategory variant with a background image and colour but no description or logo, read from
 * JSON.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Only id, title, backgroundImage and backgroundColor are required, while both dates and
 * detailLink are nullable and default to null.
 */
data class MonthCategoryWithoutDescription(
        @JsonProperty("id")
        override val id: String,

        @JsonProperty("title")
        override val title: String,

        @JsonProperty("backgroundImage")
        val backgroundImage: String,

        @JsonProperty("backgroundColor")
        val backgroundColor: String,

        @JsonProperty("initDate")
        val initDate: LocalDateTime? = null,

        @JsonProperty("expirationDate")
        val expirationDate: LocalDateTime? = null,

        @JsonProperty("detailLink")
        val detailLink: String? = null
) : MonthCategory()
