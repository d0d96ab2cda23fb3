/*
 * Converts network API models of user content into domain models: preview lists, full content of
 * three kinds (stories, questionnaires, papers) and their nested parts. Only the two entry points,
 * toContentPreviews and toContent, return Outcome, and they fail with TechnicalFailure on an
 * unrecognised content type. The nested mappers never fail: unknown enum values become fixed
 * defaults, unknown paper items and questions are dropped, and an unknown gradient side becomes
 * null. toContent picks the branch from the body subtype and passes that body's lists to
 * toStoryContents, toQuestions or toPaperItems, which use the smaller enum and value mappers. No
 * mapper keeps state, so they can be called in any order.
 */
package ru.quasano.money.milanor.domain

import api.error.TechnicalFailure
import api.result.Outcome
import ru.quasano.money.milanor.paper.domain.Availability
import ru.quasano.money.milanor.paper.domain.Flag
import ru.quasano.money.milanor.paper.domain.MonetaryAmount
import ru.quasano.money.milanor.paper.domain.PaperContentItem
import ru.quasano.money.milanor.paper.domain.PaperTextSize
import ru.quasano.money.milanor.questionnaires.domain.Answer
import ru.quasano.money.milanor.questionnaires.domain.Question
import ru.quasano.money.milanor.stories.domain.Gradient
import ru.quasano.money.milanor.stories.domain.StoryBackground
import ru.quasano.money.milanor.stories.domain.StoryBody
import ru.quasano.money.milanor.stories.domain.StoryButton
import ru.quasano.money.milanor.stories.domain.StoryContent
import ru.quasano.money.milanor.stories.domain.StoryHeader
import ru.quasano.money.milanor.stories.domain.StoryTextSize
import ru.quasano.money.milanor.stories.domain.Template
import ru.evtatia.sdk.yooshopping_specification.model.AnswerItemApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleAvailabilityApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleFlagApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentBodyBaseApiDefaultType
import ru.evtatia.sdk.yooshopping_specification.model.ContentBodyPaperApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentBodyQuestionnaireApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentBodyStoriesApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentTypeApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionsApi
import ru.evtatia.sdk.yooshopping_specification.model.LinearGradientApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemArticleApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemBaseApiDefaultType
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemButtonApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemHeaderApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemImageApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemInformerApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemListApi
import ru.evtatia.sdk.yooshopping_specification.model.PaperItemTextApi
import ru.evtatia.sdk.yooshopping_specification.model.QuestionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.QuestionBaseApiDefaultType
import ru.evtatia.sdk.yooshopping_specification.model.QuestionMultiSelectApi
import ru.evtatia.sdk.yooshopping_specification.model.QuestionSingleSelectApi
import ru.evtatia.sdk.yooshopping_specification.model.StoriesBackgroundApi
import ru.evtatia.sdk.yooshopping_specification.model.StoriesBodyApi
import ru.evtatia.sdk.yooshopping_specification.model.StoriesHeaderApi
import ru.evtatia.sdk.yooshopping_specification.model.StoriesLayoutApi
import ru.evtatia.sdk.yooshopping_specification.model.StoriesPageBaseItemApi
import ru.evtatia.sdk.yooshopping_specification.model.TextSizeApi
import ru.evtatia.sdk.yooshopping_specification.model.UserContentPreviewApi
import milanor.MilaNorPreview

// Fails as a whole as soon as one preview has an unknown content type
internal fun List<UserContentPreviewApi>.toContentPreviews(): Outcome<List<MilaNorPreview>> {
    val previews = map {
        val type = when (it.type) {
            ContentTypeApi.STORIES -> ContentType.STORIES
            ContentTypeApi.QUESTIONNAIRE -> ContentType.QUESTIONNAIRE
            ContentTypeApi.PAPER -> ContentType.PAPER
            // Because map is inline, this return leaves toContentPreviews itself, not just the
            // lambda, so previews already mapped are discarded; for example, types [STORIES,
            // UNKNOWN_ENUM, PAPER] give a Failure rather than two previews.
            ContentTypeApi.UNKNOWN_ENUM -> return Outcome.Failure(TechnicalFailure())
        }
        // Every field is copied unchanged except isViewed, which is read from the nested
        // userActions.
        MilaNorPreview(
            contentId = it.id,
            type = type,
            title = it.title,
            imageUrl = it.imageUrl,
            backgroundColor = it.backgroundColor,
            isViewed = it.userActions.viewed
        )
    }
    // Reached only when every type was known; an empty input list gives Success with an empty
    // list.
    return Outcome.Success(previews)
}

internal fun ContentApi.toContent(): Outcome<Content> {
    // Binding body to a local val lets each branch use the smart-cast subtype; the default
    // subtype, used for an unrecognised body, is the only branch that fails.
    return when (val contentBody = body) {
        is ContentBodyStoriesApi ->
            Outcome.Success(
                Content.Stories(
                    reaction = userActions.toReaction(),
                    contentId = id,
                    duration = contentBody.duration,
                    pages = contentBody.pages.toStoryContents()
                )
            )

        is ContentBodyQuestionnaireApi ->
            Outcome.Success(
                Content.Questionnaire(
                    reaction = userActions.toReaction(),
                    contentId = id,
                    title = contentBody.title,
                    subtitle = contentBody.subtitle,
                    questions = contentBody.questions.toQuestions()
                )
            )

        is ContentBodyPaperApi ->
            Outcome.Success(
                Content.Paper(
                    reaction = userActions.toReaction(),
                    contentId = id,
                    imageUrl = contentBody.imageUrl,
                    items = contentBody.items.toPaperItems()
                )
            )

        is ContentBodyBaseApiDefaultType -> Outcome.Failure(TechnicalFailure())
    }
}

/**
 * The when is exhaustive over Content subtypes, so adding a subtype stops this from compiling
 * until a label is added.
 */
internal fun Content.typeName() = when (this) {
    is Content.Questionnaire -> "Questionnaire"
    is Content.Paper -> "Paper"
    is Content.Stories -> "Stories"
}

internal fun ContentUserActionsApi.toReaction() = when {
    // Dislike is checked before like, so if both flags are true the result is DISLIKE; with
    // neither set it is UNSET.
    disliked -> Reaction.DISLIKE
    liked -> Reaction.LIKE
    else -> Reaction.UNSET
}

/**
 * Keeps the input size and order; a missing header stays null, and the button is taken from the
 * page body rather than from a separate field.
 */
internal fun List<StoriesPageBaseItemApi>.toStoryContents() = map { item ->
    StoryContent(
        template = item.layout.template.toTemplate(),
        background = item.content.background.toStoryBackground(),
        header = item.content.header?.toStoryHeader(),
        body = item.content.body.toStoryBody(),
        button = item.content.body.toStoryButton()
    )
}

internal fun StoriesLayoutApi.Template.toTemplate() = when (this) {
    StoriesLayoutApi.Template.TEXT_TOP -> Template.TEXT_TOP
    StoriesLayoutApi.Template.TEXT_BOTTOM -> Template.TEXT_BOTTOM
    // An unrecognised layout falls back to TEXT_TOP instead of failing the whole story.
    StoriesLayoutApi.Template.UNKNOWN_ENUM -> Template.TEXT_TOP
}

internal fun StoriesHeaderApi.toStoryHeader() = StoryHeader(
    title = title,
    color = color,
    size = propertySize.toStoryTextSize()
)

internal fun LinearGradientApi.toGradient() = when (side) {
    LinearGradientApi.Side.TO_BOTTOM -> Gradient.TO_BOTTOM
    LinearGradientApi.Side.TO_TOP -> Gradient.TO_TOP
    // An unknown side gives a null gradient, which toStoryBackground stores the same way as an
    // absent gradient.
    LinearGradientApi.Side.UNKNOWN_ENUM -> null
}

internal fun StoriesBackgroundApi.toStoryBackground() =
    StoryBackground(color = color, gradient = gradient?.toGradient(), imageUrl = imageUrl)

/**
 * A StoryBody is always created; when section is null, all six fields are null.
 */
internal fun StoriesBodyApi.toStoryBody() = StoryBody(
    text = section?.text,
    listTitle = section?.listTitle,
    list = section?.list,
    color = section?.color,
    listColor = section?.listColor,
    imageUrl = section?.imageUrl
)

/**
 * ticked is read as nullable, so `== true` turns a missing value into false.
 */
internal fun List<AnswerItemApi>.toAnswers() =
    map { Answer(id = it.id, title = it.title, ticked = it.ticked == true) }

/**
 * True only for the multi-select subtype; single-select and default-type questions give false.
 */
internal fun QuestionBaseApi.isMultiSelect() = this is QuestionMultiSelectApi

internal fun TextSizeApi.toStoryTextSize() = when (this) {
    TextSizeApi.H1 -> StoryTextSize.H1
    TextSizeApi.H2 -> StoryTextSize.H2
    TextSizeApi.H3 -> StoryTextSize.H3
    // An unrecognised size falls back to the middle size H2, and toPaperTextSize below does the
    // same.
    TextSizeApi.UNKNOWN_ENUM -> StoryTextSize.H2
}

internal fun TextSizeApi.toPaperTextSize() = when (this) {
    TextSizeApi.H1 -> PaperTextSize.H1
    TextSizeApi.H2 -> PaperTextSize.H2
    TextSizeApi.H3 -> PaperTextSize.H3
    TextSizeApi.UNKNOWN_ENUM -> PaperTextSize.H2
}

/**
 * Returns null when the body has no button, so StoryContent.button is optional.
 */
internal fun StoriesBodyApi.toStoryButton() = button?.let {
    StoryButton(
        title = it.title,
        titleColor = it.titleColor,
        color = it.color,
        actionUrl = it.actionUrl
    )
}

internal fun List<PaperItemBaseApi>.toPaperItems(): List<PaperContentItem> {
    // Each article of an article block becomes an item of its own
    val items = mutableListOf<PaperContentItem>()
    // Entries are appended to items in input order as this loop runs; a default-type entry appends
    // nothing.
    mapNotNull {
        when (it) {
            is PaperItemHeaderApi -> items.add(PaperContentItem.Header(it.header, it.propertySize.toPaperTextSize()))
            is PaperItemImageApi -> items.add(PaperContentItem.Image(it.imageUrl))
            is PaperItemTextApi -> items.add(PaperContentItem.Text(it.text))
            is PaperItemListApi -> items.add(PaperContentItem.Items(it.items))
            is PaperItemInformerApi -> items.add(PaperContentItem.Informer(it.text, it.imageUrl))
            is PaperItemButtonApi -> items.add(PaperContentItem.Button(it.title, it.actionUrl))
            is PaperItemArticleApi -> it.articles.map {
                // One block expands in place, so [Header, Article block with 3 articles, Text]
                // yields 5 items in that order, and an empty block adds none.
                items.add(
                    PaperContentItem.Article(
                        id = it.id,
                        title = it.title,
                        price = it.price.toMonetaryAmount(),
                        imageUrl = it.imageUrl,
                        availability = it.availability.toAvailability(),
                        flags = it.flags.toFlags(),
                        isCommercial = it.isCommercial
                    )
                )
            }

            is PaperItemBaseApiDefaultType -> null
        }
    }
    // The list is built entirely by the appends above, so its order follows the input.
    return items
}

internal fun ArticleAvailabilityApi.toAvailability() = when (this) {
    ArticleAvailabilityApi.AVAILABLE -> Availability.AVAILABLE
    ArticleAvailabilityApi.UNAVAILABLE -> Availability.UNAVAILABLE
    // An unknown availability is treated as unavailable.
    ArticleAvailabilityApi.UNKNOWN_ENUM -> Availability.UNAVAILABLE
}

internal fun List<ArticleFlagApi>.toFlags() = map {
    when (it) {
        ArticleFlagApi.OFFER -> Flag.OFFER
        ArticleFlagApi.DISCOUNT -> Flag.DISCOUNT
        ArticleFlagApi.INSTALLMENT -> Flag.INSTALLMENT
        ArticleFlagApi.REGIONAL_PRICE -> Flag.REGIONAL_PRICE
        ArticleFlagApi.WISHLISTED -> Flag.WISHLISTED
        // Unknown flags are kept as Flag.UNKNOWN rather than dropped, so the output has the same
        // length as the input.
        ArticleFlagApi.UNKNOWN_ENUM -> Flag.UNKNOWN
    }
}

internal fun List<QuestionBaseApi>.toQuestions(): List<Question> {
    // Default-type questions are dropped, so the result can be shorter than the input; for
    // example, [single, default, multi] gives 2 questions.
    return mapNotNull {
        when (it) {
            is QuestionSingleSelectApi -> Question(
                id = it.id,
                text = it.text,
                isMultiSelect = it.isMultiSelect(),
                answers = it.answers.toAnswers()
            )

            is QuestionMultiSelectApi -> Question(
                id = it.id,
                text = it.text,
                isMultiSelect = it.isMultiSelect(),
                answers = it.answers.toAnswers()
            )

            is QuestionBaseApiDefaultType -> null
        }
    }
}

/**
 * The receiver is fully qualified because the domain MonetaryAmount is imported under the same
 * simple name; the API's value becomes amount.
 */
internal fun ru.evtatia.sdk.yooshopping_specification.model.MonetaryAmount.toMonetaryAmount() =
    MonetaryAmount(amount = value, currency = currency)
