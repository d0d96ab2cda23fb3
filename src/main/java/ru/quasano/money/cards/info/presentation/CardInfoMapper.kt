/*
 * Turns a CardInfoEntity into the CardInfoData shown on the card details screen: a title, a drawn
 * card face, optional free-charge info, a status informer and an ordered list of action menu
 * items. createCardInfo is the only public entry point. It switches on the card type three times
 * to pick the menu builder, the title string and the card-face builder. The menu builders share
 * the lazily created CardActionItem singletons and the date helper createDateMenuItems, so one
 * item instance can appear in many lists.
 */
package ru.quasano.money.cards.info.presentation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.cards.presentation.FreeCharge
import cards.action.CardScreenAction
import cards.action.buildCardStatus
import card.validation.toCardLogo
import cards.mapping.formatDate
import cards.mapping.isExpired
import cards.mapping.toExpiryDate
import valrinia.CardColorRes
import valrinia.DrawableRes2
import valrinia.SingleIntResources
import valrinia.StringRes2
import payment.form.DigitTextUtils.getPluralOrString
import pin.card.CardActionItem
import pin.card.CardInfoData
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.entity.FreeChargeEntity
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

object CardInfoMapper {

    /**
     * Every PIN-related item built here has the same CardActionReset action and pin icon. Only the
     * title differs, so callers choose change-PIN or set-PIN wording by passing the string
     * resource.
     */
    private fun createMenuItem(@StringRes titleTextRes: Int): CardActionItem {
        return CardActionItem(CardScreenAction.CardActionReset, titleTextRes, DrawableRes2.pinIcon)
    }

    /**
     * Returns null when the entity has no free-charge data, so the screen gets no free-charge
     * block. Otherwise the duration's month count is passed twice to getPluralOrString to produce
     * the duration text.
     */
    private fun createFreeChargeInfo(resources: Resources, freeChargeEntity: FreeChargeEntity?): FreeCharge? {
        return freeChargeEntity?.let {
            FreeCharge(it.limit, it.remain,
                getPluralOrString(resources, SingleIntResources.resourceIdSingle, 0,
                    it.duration.months, it.duration.months))
        }
    }

    /**
     * A sticker face shows the contactless icon on the sticker background colour. Each call
     * creates a new GradientDrawable, so faces never share drawable state.
     */
    private fun createStickerCardView(context: Context, card: CardInfoEntity): CardDetailsModel {
        return CardDetailsModel(
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, CardColorRes.stickerCardBackground))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(DimenRes2.cardCornerRadius)
            },
            showContactlessIcon = true,
            cardNumber = card.cardNumber,
            cardExpiryDate = toExpiryDate(card.expiry),
            frontImage = card.frontImage?.toCardLogo(),
            fullExpiryDateString = formatDate(card.expiry.atEndOfMonth())
        )
    }

    /**
     * Draws with the virtual-card background colour and hides the contactless icon. createCardInfo
     * uses this builder for DetailsCardType.VIRTUAL.
     */
    private fun createYmCardView(context: Context, card: CardInfoEntity): CardDetailsModel {
        return CardDetailsModel(
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, CardColorRes.virtualCardBackground))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(DimenRes2.cardCornerRadius)
            },
            showContactlessIcon = false,
            cardNumber = card.cardNumber,
            cardExpiryDate = toExpiryDate(card.expiry),
            frontImage = card.frontImage?.toCardLogo(),
            fullExpiryDateString = formatDate(card.expiry.atEndOfMonth())
        )
    }

    /**
     * Draws with the ym-card background colour and shows the contactless icon. createCardInfo uses
     * this builder for DetailsCardType.YM_CARD.
     */
    private fun createVirtualCardView(context: Context, card: CardInfoEntity): CardDetailsModel {
        return CardDetailsModel(
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, CardColorRes.ymCardBackground))
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(DimenRes2.cardCornerRadius)
            },
            showContactlessIcon = true,
            cardNumber = card.cardNumber,
            cardExpiryDate = toExpiryDate(card.expiry),
            frontImage = card.frontImage?.toCardLogo(),
            fullExpiryDateString = formatDate(card.expiry.atEndOfMonth())
        )
    }

    /**
     * Menu items are created on first access and then reused for the life of the process, so the
     * same instance can appear in the lists of different cards.
     */
    private val blockCardMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionCancel, StringRes2.blockCardMenuTitle, DrawableRes2.blockCardIcon)
    }

    private val cardAccountDetailsMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionStart, StringRes2.cardAccountDetailsMenuTitle, DrawableRes2.cardAccountDetailsIcon)
    }

    private val cardDetailsMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionDismiss, StringRes2.cardDetailsMenuTitle, DrawableRes2.cardDetailsIcon)
    }

    private val closeCardMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionRetry, StringRes2.closeCardMenuTitle, DrawableRes2.closeCardIcon)
    }

    /**
     * Adds card details and account details only while the card is still valid. A prolongated
     * close date, when present, replaces the expiry in that check.
     */
    private fun createDateMenuItems(card: CardInfoEntity): ArrayList<CardActionItem> {
        val result = ArrayList<CardActionItem>()
        val prolongateDate = card.prolongatedCloseDate
        if (prolongateDate != null) {
            // The comparison is inclusive: a prolongated close date equal to today still adds both
            // items.
            if (prolongateDate >= LocalDate.now()) {
                result.add(cardDetailsMenuViewEntity)
                result.add(cardAccountDetailsMenuViewEntity)
            }
        } else {
            when {
                // This comparison works in whole months, so a card whose expiry month is the
                // current month still gets both items.
                card.expiry >= YearMonth.now() -> {
                    result.add(cardDetailsMenuViewEntity)
                    result.add(cardAccountDetailsMenuViewEntity)
                }
            }
        }
        return result
    }

    private val multiCurrencyMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionClose, StringRes2.multiCurrencyMenuTitle, DrawableRes2.multiCurrencyIcon)
    }

    private val refillCardMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionSkip, StringRes2.refillCardMenuTitle, DrawableRes2.refillCardIcon)
    }

    private val reopenCardMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionRefresh, StringRes2.reopenCardMenuTitle, DrawableRes2.reopenCardIcon)
    }

    private val setLimitsMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionShowDetails, StringRes2.setLimitsMenuTitle, DrawableRes2.setLimitsIcon)
    }

    private val stickerInfoMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionSubmit, StringRes2.stickerInfoMenuTitle, DrawableRes2.stickerInfoIcon)
    }


    /**
     * Sticker menu order: reopen (only when expired), refill, then the active-card block, then
     * close. For a blocked card, only reopen, refill and close can appear. For example, a blocked,
     * expired sticker yields [reopen, refill, close].
     */
    private fun buildStickerMenuItems(card: CardInfoEntity): List<CardActionItem> {
        val menuItems = mutableListOf<CardActionItem>()
        val prolongateDate = card.prolongatedCloseDate
        // The reopen decision uses isExpired on the prolongated close date's month, or on the
        // expiry month when there is none. The date items later use the direct comparisons in
        // createDateMenuItems.
        if (prolongateDate != null) {
            when {
                isExpired(YearMonth.from(prolongateDate)) -> menuItems.add(reopenCardMenuViewEntity)
            }
        } else {
            when {
                isExpired(card.expiry) -> menuItems.add(reopenCardMenuViewEntity)
            }
        }
        menuItems.add(refillCardMenuViewEntity)
        // Only non-blocked cards get the details, sticker info, multi-currency, PIN, limits,
        // vacation and block items.
        if (card.state != CardStateTypeEntity.BLOCKED) {
            menuItems.addAll(createDateMenuItems(card))
            menuItems.add(stickerInfoMenuViewEntity)
            if (card.isMultiCurrency) {
                menuItems.add(multiCurrencyMenuViewEntity)
            }
            // Stickers always get exactly one PIN item: change when a PIN exists, set otherwise.
            if (card.hasPin) {
                menuItems.add(createMenuItem(StringRes2.changePinMenuTitle))
            } else {
                menuItems.add(createMenuItem(StringRes2.setPinMenuTitle))
            }
            menuItems.add(setLimitsMenuViewEntity)
            menuItems.add(vacationMenuViewEntity)
            menuItems.add(blockCardMenuViewEntity)
        }
        menuItems.add(closeCardMenuViewEntity)
        return menuItems
    }

    private val vacationMenuViewEntity by lazy {
        CardActionItem(CardScreenAction.CardActionNone, StringRes2.vacationMenuTitle, DrawableRes2.vacationIcon)
    }

    /**
     * The virtual menu differs from the other two. It has no set-PIN item when the card has no
     * PIN. It adds limits and vacation only in the ACTIVE state, while block is still offered in
     * any other non-blocked state.
     */
    private fun buildVirtualMenuItems(card: CardInfoEntity): List<CardActionItem> {
        val menuItems = mutableListOf<CardActionItem>()
        // The expiry is checked only when there is no prolongated close date
        (card.prolongatedCloseDate?.let { isExpired(YearMonth.from(it)) } ?: isExpired(YearMonth.from(card.expiry))).let { isExpired ->
            when {
                isExpired -> menuItems.add(reopenCardMenuViewEntity)
            }
        }
        menuItems.add(refillCardMenuViewEntity)
        if (card.state != CardStateTypeEntity.BLOCKED) {
            menuItems.addAll(createDateMenuItems(card))
            if (card.isMultiCurrency) {
                menuItems.add(multiCurrencyMenuViewEntity)
            }
            if (card.hasPin) {
                menuItems.add(createMenuItem(StringRes2.changePinMenuTitle))
            }
            if (card.state == CardStateTypeEntity.ACTIVE) {
                menuItems.add(setLimitsMenuViewEntity)
                menuItems.add(vacationMenuViewEntity)
            }
            menuItems.add(blockCardMenuViewEntity)
        }
        menuItems.add(closeCardMenuViewEntity)
        return menuItems
    }

    /**
     * Builds the same order as the sticker menu, minus the sticker info item. The steps are:
     * reopen if expired, refill, the non-blocked block with both PIN variants, then close.
     */
    private fun buildYmCardMenuItems(card: CardInfoEntity): List<CardActionItem> {
        val menuItems = mutableListOf<CardActionItem>()
        val prolongateDate = card.prolongatedCloseDate
        if (prolongateDate != null) {
            when {
                isExpired(YearMonth.from(prolongateDate)) -> menuItems.add(reopenCardMenuViewEntity)
            }
        } else {
            when {
                isExpired(card.expiry) -> menuItems.add(reopenCardMenuViewEntity)
            }
        }
        menuItems.add(refillCardMenuViewEntity)
        if (card.state != CardStateTypeEntity.BLOCKED) {
            menuItems.addAll(createDateMenuItems(card))
            if (card.isMultiCurrency) {
                menuItems.add(multiCurrencyMenuViewEntity)
            }
            // The change-PIN and set-PIN items cannot both appear; the hasPin branch chooses
            // exactly one.
            if (card.hasPin) {
                menuItems.add(createMenuItem(StringRes2.changePinMenuTitle))
            } else {
                menuItems.add(createMenuItem(StringRes2.setPinMenuTitle))
            }
            menuItems.add(setLimitsMenuViewEntity)
            menuItems.add(vacationMenuViewEntity)
            menuItems.add(blockCardMenuViewEntity)
        }
        // Close is appended last for every state, blocked included, so every ym-card menu ends
        // with it.
        menuItems.add(closeCardMenuViewEntity)
        return menuItems
    }
    /**
     * Each of the three when expressions must cover every DetailsCardType value. A new card type
     * therefore needs a branch in all three before this compiles.
     */
    fun createCardInfo(context: Context, card: CardInfoEntity): CardInfoData {
        // The menu decides which actions the screen offers; its order is the order built by the
        // chosen builder.
        val menuButtons: List<CardActionItem> = when(card.cardType) {
            DetailsCardType.VIRTUAL -> buildVirtualMenuItems(card)
            DetailsCardType.YM_CARD -> buildYmCardMenuItems(card)
            DetailsCardType.STICKER -> buildStickerMenuItems(card)
        }
        val title = when(card.cardType) {
            DetailsCardType.VIRTUAL -> context.getString(StringRes2.virtualCardTitle)
            DetailsCardType.YM_CARD -> context.getString(StringRes2.ymCardTitle)
            DetailsCardType.STICKER -> context.getString(StringRes2.stickerTitle)
        }
        // The card-face builder is chosen by card type. VIRTUAL uses createYmCardView and YM_CARD
        // uses createVirtualCardView, so a change to one type's look must be made in the builder
        // listed here for it.
        val cardView = when(card.cardType) {
            DetailsCardType.VIRTUAL -> createYmCardView(context, card)
            DetailsCardType.YM_CARD -> createVirtualCardView(context, card)
            DetailsCardType.STICKER -> createStickerCardView(context, card)
        }
        // A card with no free-charge entity yields a null freeChargeInfo.
        val freeChargeInfo: FreeCharge? = createFreeChargeInfo(context.resources, card.freeCharge)
        // The status informer is built by buildCardStatus from the context and the full card,
        // separately from the menu logic in this object.
        val informerInfo = buildCardStatus(context, card)
        return CardInfoData(title, cardView, freeChargeInfo, informerInfo, menuButtons)
    }
}
