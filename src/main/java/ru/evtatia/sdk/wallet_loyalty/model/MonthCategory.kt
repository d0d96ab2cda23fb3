/*
 * Reads a monthly category from JSON, with Jackson picking the subclass from its "type" property;
 * any value not listed below, or a missing type, falls back to MonthCategoryDefaultType.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Monthly selectable category
 * @property id Category id
 * @property title Category title
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = MonthCategoryDefaultType::class,
    visible = true
)
/**
 * Each name must match the server's "type" string exactly, and visible = true also passes that
 * value on to the chosen subclass.
 */
@JsonSubTypes(
    JsonSubTypes.Type(
        name = "Regular",
        value = RegularMonthCategory::class
    ),
    JsonSubTypes.Type(
        name = "WithLogo",
        value = MonthCategoryWithLogo::class
    ),
    JsonSubTypes.Type(
        name = "WithoutDescription",
        value = MonthCategoryWithoutDescription::class
    )
)
sealed class MonthCategory {
    abstract val id: String

    abstract val title: String
}
