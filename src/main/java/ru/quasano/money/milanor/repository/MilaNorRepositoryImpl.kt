/*
 * Implements ContentRepository on top of YooshoppingContentApi, and each of its three public
 * methods makes one API call for a feed id. Each call runs inside execute and folds the API
 * response: the success branch maps the body through domain converters, and the failure branch
 * returns Outcome.Failure with a new TechnicalFailure. sendUserAction first turns a StoriesEvent
 * into the matching API action model with a private extension.
 */
package ru.quasano.money.milanor.repository

import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.milanor.domain.Content
import ru.quasano.money.milanor.domain.toContent
import ru.quasano.money.milanor.domain.toContentPreviews
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionDislikeApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionLikeApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionProgressQuestionnaireApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionPushArticleApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionPushButtonApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionTypeApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionViewApi
import milanor.MilaNorPreview
import milanor.StoriesEvent
import milanor.api.ContentRepository
import api.error.TechnicalFailure
import api.result.Outcome

internal class MilaNorRepositoryImpl(
    private val api: YooshoppingContentApi
) : ContentRepository {

    /**
     * Fetches one content item for the feed id; the success lambda ignores its second argument and
     * converts the response body with toContent.
     */
    override suspend fun getContent(feedId: String): Outcome<Content> = execute {
        api.contentContentIdGet(feedId, "").fold(
            { response, _ -> response.toContent() },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    /**
     * Only response.items is passed to toContentPreviews, so the preview list is built from that
     * field alone.
     */
    override suspend fun getChannelItems(feedId: String): Outcome<List<MilaNorPreview>> = execute {
        api.contentPreviewGet(feedId, "").fold(
            { response, _ ->
                response.items.toContentPreviews()
            },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    /**
     * The response body is discarded, so callers learn only whether the post succeeded
     * (Success(Unit)) or failed (TechnicalFailure).
     */
    override suspend fun sendUserAction(feedId: String, event: StoriesEvent): Outcome<Unit> = execute {
        api.contentContentIdUserActionPost(
            feedId,
            event.toUserActionApi()
        ).fold(
            { _, _ -> Outcome.Success(Unit) },
            { Outcome.Failure(TechnicalFailure()) }
        )
    }

    /**
     * This when has no else branch, so StoriesEvent must be exhaustively covered, and a new
     * subtype will not compile until a branch is added here.
     */
    private fun StoriesEvent.toUserActionApi(): ContentUserActionBaseApi {
        // Only View and ProgressQuestionnaire carry extra data (seconds spent, or question and
        // answer ids); the other events send just their action type.
        return when (this) {
            is StoriesEvent.View -> ContentUserActionViewApi(
                ContentUserActionTypeApi.VIEW,
                spendTimeSecond
            )
            is StoriesEvent.Skip -> ContentUserActionLikeApi(ContentUserActionTypeApi.LIKE)
            is StoriesEvent.Dismiss -> ContentUserActionDislikeApi(ContentUserActionTypeApi.DISLIKE)
            is StoriesEvent.Finish -> ContentUserActionPushButtonApi(ContentUserActionTypeApi.PUSH_BUTTON)
            is StoriesEvent.PushArticle -> ContentUserActionPushArticleApi(ContentUserActionTypeApi.PUSH_ARTICLE)
            is StoriesEvent.ProgressQuestionnaire -> ContentUserActionProgressQuestionnaireApi(
                ContentUserActionTypeApi.PROGRESS_QUESTIONNAIRE,
                questionId,
                answersIds
            )
        }
    }
}
