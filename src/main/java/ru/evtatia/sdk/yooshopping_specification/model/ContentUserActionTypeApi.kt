/*
 * Lists action kinds by their JSON names, which are the same as the subtype names in
 * ContentUserActionBaseApi. Any other string reads as UNKNOWN_ENUM when the mapper enables default
 * enum values.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ContentUserActionTypeApi {
    @JsonProperty("View")
    VIEW,
    @JsonProperty("Like")
    LIKE,
    @JsonProperty("Dislike")
    DISLIKE,
    @JsonProperty("PushButton")
    PUSH_BUTTON,
    @JsonProperty("PushArticle")
    PUSH_ARTICLE,
    @JsonProperty("ProgressQuestionnaire")
    PROGRESS_QUESTIONNAIRE,
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
