/*
 * Root of a sealed question family that Jackson deserialises into a subclass chosen by the "type"
 * value.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonSubTypes.Type
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * With EXISTING_PROPERTY and visible=true, "type" still binds into each subclass's own field; any
 * unlisted name yields QuestionBaseApiDefaultType.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true,
        defaultImpl = QuestionBaseApiDefaultType::class
)
/**
 * Type here is JsonSubTypes.Type from the import; "MultiSelect" selects QuestionMultiSelectApi,
 * "SingleSelect" selects QuestionSingleSelectApi.
 */
@JsonSubTypes(value = [
    Type(value = QuestionMultiSelectApi::class, name = "MultiSelect"),
    Type(value = QuestionSingleSelectApi::class, name = "SingleSelect")
])
sealed class QuestionBaseApi {
    abstract val id: String
    abstract val type: QuestionTypeApi
    abstract val text: String
}
