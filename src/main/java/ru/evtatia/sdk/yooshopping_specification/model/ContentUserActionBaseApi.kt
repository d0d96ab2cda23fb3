/*
 * Picks which action class a JSON object becomes from its "type" property. Jackson reads that
 * value as the type id and matches it against the six names listed below. Because the property is
 * visible, the chosen class also receives the value as its own type field. An absent or unlisted
 * id falls back to ContentUserActionBaseApiDefaultType.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true, defaultImpl = ContentUserActionBaseApiDefaultType::class)
@JsonSubTypes(
    JsonSubTypes.Type(value = ContentUserActionDislikeApi::class, name = "Dislike"),
    JsonSubTypes.Type(value = ContentUserActionLikeApi::class, name = "Like"),
    JsonSubTypes.Type(value = ContentUserActionProgressQuestionnaireApi::class, name = "ProgressQuestionnaire"),
    JsonSubTypes.Type(value = ContentUserActionPushArticleApi::class, name = "PushArticle"),
    JsonSubTypes.Type(value = ContentUserActionPushButtonApi::class, name = "PushButton"),
    JsonSubTypes.Type(value = ContentUserActionViewApi::class, name = "View"),
)
sealed class ContentUserActionBaseApi {
    abstract val type: ContentUserActionTypeApi
}
