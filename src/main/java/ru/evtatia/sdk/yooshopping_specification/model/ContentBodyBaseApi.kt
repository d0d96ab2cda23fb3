/*
 * Base of the content body hierarchy. Jackson maps the name in a body's "type" property to one of
 * three subclasses. Unrecognized names fall back to ContentBodyBaseApiDefaultType.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonSubTypes(
    value = [
        JsonSubTypes.Type(ContentBodyQuestionnaireApi::class, name = "Questionnaire"),
        JsonSubTypes.Type(ContentBodyPaperApi::class, name = "Paper"),
        JsonSubTypes.Type(ContentBodyStoriesApi::class, name = "Stories")
    ]
)
/**
 * visible = true keeps "type" readable by each subclass constructor, so the chosen body still
 * receives its type value.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = ContentBodyBaseApiDefaultType::class,
    visible = true
)
sealed class ContentBodyBaseApi {
    abstract val type: ContentTypeApi
}
