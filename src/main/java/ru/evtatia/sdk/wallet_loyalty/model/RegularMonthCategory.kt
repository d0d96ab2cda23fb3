/*
 * Describes one month cashback category as a MonthCategory subtype, with id and title overriding
 * the parent's members.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Only id, title, cashbackAmount and description are required; the link, date and options fields
 * default to null. The dates are LocalDateTime values with no time zone attached.
 */
data class RegularMonthCategory(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("title")
    override val title: String,
    @JsonProperty("cashbackAmount")
    val cashbackAmount: String,
    @JsonProperty("description")
    val description: String,
    @JsonProperty("detailLink")
    val detailLink: String? = null,
    @JsonProperty("detailLinkTitle")
    val detailLinkTitle: String? = null,
    @JsonProperty("initDate")
    val initDate: LocalDateTime? = null,
    @JsonProperty("expirationDate")
    val expirationDate: LocalDateTime? = null,
    @JsonProperty("options")
    val options: List<MonthCategoryOption>? = null
) : MonthCategory()
