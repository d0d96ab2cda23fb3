/*
 * Declares the sealed root of paper items. Jackson reads the type property, matches its text
 * against the subtype table and builds that subclass. When the name matches no entry or is
 * missing, it builds PaperItemBaseApiDefaultType instead.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible true leaves type in the JSON, so each subclass also binds it into
 * its own type field; the same text is read once as subtype id and once as enum.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = PaperItemBaseApiDefaultType::class,
    visible = true
)
/**
 * Each name here must equal a JsonProperty string in Type, so a new kind needs an entry in both
 * lists.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = PaperItemArticleApi::class, name = "Articles"),
    JsonSubTypes.Type(value = PaperItemButtonApi::class, name = "Button"),
    JsonSubTypes.Type(value = PaperItemHeaderApi::class, name = "Header"),
    JsonSubTypes.Type(value = PaperItemImageApi::class, name = "Image"),
    JsonSubTypes.Type(value = PaperItemInformerApi::class, name = "Informer"),
    JsonSubTypes.Type(value = PaperItemListApi::class, name = "List"),
    JsonSubTypes.Type(value = PaperItemTextApi::class, name = "Text")
)
sealed class PaperItemBaseApi {
    abstract val type: Type

    enum class Type {
        @JsonProperty("Text")
        TEXT,
        @JsonProperty("Header")
        HEADER,
        @JsonProperty("List")
        LIST,
        @JsonProperty("Articles")
        ARTICLES,
        @JsonProperty("Button")
        BUTTON,
        @JsonProperty("Informer")
        INFORMER,
        @JsonProperty("Image")
        IMAGE,
        /**
         * An id such as Video goes to the default class, whose type becomes UNKNOWN_ENUM only when
         * enum default values are enabled.
         */
        @JsonEnumDefaultValue UNKNOWN_ENUM
    }
}
