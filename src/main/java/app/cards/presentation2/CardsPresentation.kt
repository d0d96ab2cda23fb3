/*
 * Maps loaded design settings to view entities for the card design page, and maps errors to an
 * error view state. toCardsViewState finds the category of the current variant and then builds the
 * design, payment system, marketing option, price, conditions and header entities from the current
 * option. If the category, or its payment systems for the current design code, is missing, it
 * returns the empty page entity instead. createHeaderEntities builds a single placeholder header
 * for when no content is shown.
 */
package app.cards.presentation2

import android.content.Context
import android.content.res.Resources
import app.cards.designsettings.DesignSettingsContent
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.events.CoreStrings
import app.resources.first.IconResources
import common.extensions.toSpanned
import valrinia.StringRes2
import bi.DesignPageEmptyViewEntity
import bi.DesignPageFilledViewEntity
import bi.DesignPageViewEntity
import bi.DesignVariantViewEntity
import bi.MarketingOption
import bi.PaymentSystemVariantViewEntity
import java.math.BigDecimal
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.designSettings.domain.CardsHeaderViewEntity

/**
 * Builds one header with id 0 and an empty image url, so only the progress flag differs between
 * calls.
 */
internal fun createHeaderEntities(needProgress: Boolean): List<CardsHeaderViewEntity> =
    listOf(
        CardsHeaderViewEntity(
            id = 0,
            cardImageUrl = "",
            backgroundImageUrl = null,
            needProgress = needProgress
        )
    )

internal fun DesignSettingsContent.toCardsViewState(
    context: Context,
    currencyFormatter: MoneyFormatter,
    hasPresetParameters: Boolean
): DesignPageViewEntity {

    val currentCardType = currentVariant
    val currentOption = currentCardType.option
    // Two early exits give DesignPageEmptyViewEntity: no category has the variant's categoryId, or
    // the category has no payment-system list keyed by the current design code.
    val currentCategory =
        categories.firstOrNull { it.id == currentCardType.categoryId } ?: return DesignPageEmptyViewEntity
    val currentPaymentSystemVariants =
        currentCategory.paymentSystems[currentOption.optionInterface.designCode] ?: return DesignPageEmptyViewEntity

    val messageOfPackage = currentOption.optionInterface.title
    // A design is marked selected when its designCode equals the current option's design code.
    val designs = currentCategory.designVariants.map {
        DesignVariantViewEntity(
            id = it.designCode,
            variant = it,
            imageUrl = it.logoImageUrl,
            isSelected = currentOption.optionInterface.designCode == it.designCode
        )
    }

    // Payment system ids are list positions turned into strings, such as "0" and "1". Selection
    // compares each payment system with the current option's one.
    val targetPaymentSystemVariants = currentPaymentSystemVariants.mapIndexed { key, it ->
        PaymentSystemVariantViewEntity(
            id = key.toString(),
            variant = it,
            imageUrl = it.logoImageUrl,
            isAvailable = it.isAvailable,
            isSelected = it.paymentSystem == currentOption.paymentSystem
        )
    }

    // Each promo line becomes an HTML option keyed by its index. A null promoDescription gives no
    // HTML options.
    val conditionsList = currentOption.optionInterface.promoDescription?.mapIndexed { key, it ->
        MarketingOption.HtmlTextOption(key, it, media = currentOption.media)
    } ?: emptyList()
    // The link id follows the HTML options, so three promo lines get ids 0 to 2 and the link gets
    // id 3, which keeps every id distinct.
    val promoOptionId = conditionsList.size
    val promoOption = MarketingOption.PromoLinkOption(
        promoOptionId,
        currentOption.optionInterface.promoUrl,
        media = currentOption.media
    )

    val informerAvailability = currentOption.available.value
    val informerText = currentOption.available.description ?: context.getString(StringRes2.default_informer_text)

    // No fee, or a fee of zero or below, gives the free text. A positive fee is formatted with its
    // currency code and put into the text chosen by media. requireNotNull throws if media is null
    // while the fee is positive.
    val endPrice = currentOption.issuanceFee?.let {
        if (it.value <= BigDecimal.ZERO) return@let null
        val costText = currencyFormatter.formatWithCurrencyCode(it.value, it.currencyCode)
        val orderType = requireNotNull(currentOption.media)
        when (orderType) {
            YmCardType.VIRTUAL ->
                context.getString(StringRes2.order_virtual_card_price, costText)
            YmCardType.PLASTIC ->
                context.getString(StringRes2.order_plastic_card_price, costText)
            YmCardType.STICKER ->
                context.getString(StringRes2.order_sticker_price, costText)
        }
    } ?: context.getString(StringRes2.order_card_free)

    // A missing or blank terms URL gives an empty string. Otherwise the formatted text is turned
    // into a spanned string.
    val conditions = currentOption.optionInterface.termsAndConditionsUrl
        ?.takeIf { it.isNotBlank() }
        ?.let { context.getString(StringRes2.order_conditions, it).toSpanned() }
        ?: ""

    // Categories without a background image are skipped, so this list can be shorter than
    // categories.
    val sliderImages = categories.mapNotNull { it.backgroundImageUrl }
    // Each header uses its category's index as its id. first throws if a category has no selected
    // variant.
    val headerImages =  categories.mapIndexed { key, category ->
        val selectedVariant = selectedVariants.first { it.categoryId == category.id }
        CardsHeaderViewEntity(key, selectedVariant.option.optionInterface.frontImageUrl, category.backgroundImageUrl)
    }

    return DesignPageFilledViewEntity(
        title = messageOfPackage,
        designVariants = designs,
        paymentSystemsVariants = targetPaymentSystemVariants,
        options = conditionsList + promoOption,
        isVariantAvailable = informerAvailability,
        informerText = informerText,
        orderText = endPrice,
        conditions = conditions,
        backgrounds = sliderImages,
        cardHeaders = headerImages,
        noPaymentSystemSelect = currentCategory.noPaymentSystemSelect,
        currentOptionIndex = if (hasPresetParameters) {
            // Position of the current variant in selectedVariants ordered by order. indexOf gives
            // -1 when the variant is absent.
            selectedVariants.sortedBy { it.order }.indexOf(currentCardType)
        } else {
            null
        }
    )
}

internal fun DesignSettingsState.Error.toErrorMessage(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): ViewState.Error {
    // The description comes from the failure message provider. The icon is the fixed error icon,
    // and the action label is the retry string.
    return ViewState.Error(
        description = errorMessageRepository.getFailureMessage(failure).toString(),
        icon = IconResources.ic_error,
        actionText = resources.getString(CoreStrings.core_retry)
    )
}
