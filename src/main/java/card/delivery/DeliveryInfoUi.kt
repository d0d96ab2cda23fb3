/*
 * Turns a card delivery record into what the delivery screen shows: a headline, status text and
 * subtitle, a list of action models, step menu items and a card preview. Each public entry point
 * branches on the concrete delivery info type (local post, abroad post or courier service), then
 * on that type's stage enum, and hands off to a private helper for that type. These `when`
 * expressions are exhaustive, so adding a stage or a delivery type stops compilation here until it
 * is handled. A null text result means nothing is shown for that stage. Every date is formatted
 * with the "d MMMM" pattern: the day number and the full month name, with no year, in the default
 * locale.
 */
package card.delivery

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.resources.first.SecondIdHolder
import card.validation.toCardLogo
import valrinia.CardColorRes
import valrinia.R.drawable as DrawableRes
import valrinia.R.string as StringRes
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.cards.details.delivery.ui.DeliveryActionListViewType
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.cards.entity.CourierServiceDeliveryInformationEntity
import ru.quasano.money.cards.entity.CourierStepEntity
import ru.quasano.money.cards.entity.DeliveryStageCourierServiceEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostLocalEntity
import ru.quasano.money.cards.entity.DeliveryTrackingEntity
import ru.quasano.money.cards.entity.CourierDeliveryStepValueEntity
import ru.quasano.money.cards.entity.PostAbroadDeliveryStepValueEntity
import ru.quasano.money.cards.entity.PostAbroadStepEntity
import ru.quasano.money.cards.entity.PostLocalDeliveryStepValueEntity
import ru.quasano.money.cards.entity.PostLocalStepEntity
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInformationEntity
import ru.quasano.money.cards.entity.RussianPostLocalDeliveryInformationEntity
import ru.quasano.money.cards.entity.StepEntity
import ru.quasano.money.cards.entity.StepStatusEntity
import valrinia.R.dimen as DimenRes
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

/**
 * Picks the headline for the current stage from the helper for the delivery info's concrete type.
 * Of all the stages, only the local post DELIVERED stage yields null.
 */
fun CardDeliveryInfoEntity.getDeliveryTitle(context: Context): String? =
    when (val deliveryInfo = deliveryInfo) {
        is RussianPostLocalDeliveryInformationEntity -> deliveryInfo.localPostTitle(context)
        is RussianPostAbroadDeliveryInformationEntity -> deliveryInfo.abroadPostTitle(context)
        is CourierServiceDeliveryInformationEntity -> deliveryInfo.courierServiceTitle(context)
    }

/**
 * Both courier stages map to fixed strings, so the result is never null.
 */
private fun CourierServiceDeliveryInformationEntity.courierServiceTitle(context: Context): String =
    when (deliveryStage) {
        DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> context.getString(StringRes.delivery_courier_service_title_order_accepted)
        DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> context.getString(StringRes.delivery_courier_service_title_given_to_courier)
    }

/**
 * Each of the four abroad stages maps to one fixed string with no arguments.
 */
private fun RussianPostAbroadDeliveryInformationEntity.abroadPostTitle(context: Context): String =
    when (deliveryStage) {
        DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED -> context.getString(StringRes.delivery_abroad_post_title_order_accepted)
        DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> context.getString(StringRes.delivery_abroad_post_title_shipping_started)
        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(StringRes.delivery_abroad_post_title_posting_depatured)
        DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> context.getString(StringRes.delivery_abroad_post_title_crossed_abroad)
    }

/**
 * Nullable because a delivered local parcel gets no headline, and WILL_BE_SENT_BACK is the only
 * stage whose text depends on data.
 */
private fun RussianPostLocalDeliveryInformationEntity.localPostTitle(context: Context): String? =
    when (deliveryStage) {
        DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED -> context.getString(StringRes.delivery_local_post_title_order_accepted)
        DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED -> context.getString(StringRes.delivery_local_post_title_shipping_started)
        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(StringRes.delivery_local_post_title_posting_depatured)
        DeliveryStageRussianPostLocalEntity.ARRIVED -> context.getString(StringRes.delivery_local_post_title_delivery)
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> {
            // When a pickup deadline is known, it is put into the "take before" headline.
            // Otherwise the fallback headline without a date is used, so a missing deadline never
            // yields null here.
            shouldTakeBefore?.let {
                context.getString(
                    StringRes.delivery_local_post_title_to_be_returned_take_before,
                    it.format(DateTimeFormatter.ofPattern("d MMMM"))
                )
            } ?: context.getString(StringRes.delivery_local_post_title_had_to_be_returned)
        }

        DeliveryStageRussianPostLocalEntity.SENT_BACK -> context.getString(StringRes.delivery_local_post_title_returned_to_issuer)
        // Returning null tells callers not to show a headline.
        DeliveryStageRussianPostLocalEntity.DELIVERED -> null
    }

/**
 * Builds the tappable actions for the current stage. Courier deliveries always get an empty list,
 * and for post deliveries the list order is the order in which items are added below.
 */
fun CardDeliveryInfoEntity.getDeliveryActions(context: Context): List<DeliveryActionModel> =
    when (val deliveryInfo = deliveryInfo) {
        is RussianPostLocalDeliveryInformationEntity -> deliveryInfo.localPostActions(context)
        is RussianPostAbroadDeliveryInformationEntity -> deliveryInfo.abroadPostActions(context)
        is CourierServiceDeliveryInformationEntity -> listOf<DeliveryActionModel>()
    }

/**
 * Accumulates actions in a local mutable list. Stages not matched below yield an empty list.
 */
private fun RussianPostLocalDeliveryInformationEntity.localPostActions(context: Context): List<DeliveryActionModel> {
    val actions = mutableListOf<DeliveryActionModel>()
    
    when (deliveryStage) {
        // Both actions need tracking data. Without tracking this stage yields no actions, and with
        // it the copy-track-number action always comes before the website link.
        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> {
            tracking?.let { tracking ->
                actions.add(tracking.trackNumberAction(context, isToReceive = false))
                // The website action opens the tracking URL that the tracking entity provides, not
                // a fixed address.
                actions.add(
                    PostWebSiteActionsModel(
                        viewType = DeliveryActionListViewType.FOLLOW_ON_POST_WEBSITE,
                        title = context.getString(StringRes.delivery_local_post_action_follow_on_post_website_title),
                        description = context.getString(StringRes.delivery_local_post_action_follow_on_post_website_info),
                        url = tracking.url
                    )
                )
            }
        }
        
        // The track-number action and the post office action are added independently, so this
        // stage can yield zero, one or two actions. isToReceive = true swaps the track-number
        // title for the notify wording.
        DeliveryStageRussianPostLocalEntity.ARRIVED -> {
            tracking?.let {
                actions.add(it.trackNumberAction(context, isToReceive = true))
            }
            postOfficeAddress?.let {
                // The post office address string serves as both the visible description and the
                // address the action carries.
                actions.add(
                    PostOfficeActionsModel(
                        viewType = DeliveryActionListViewType.POST_OFFICE_ON_MAP,
                        title = context.getString(StringRes.delivery_local_post_action_post_office_on_map),
                        description = it,
                        address = it
                    )
                )
            }
        }
        
        // Same shape as ARRIVED. Only the post office title differs, using the "take before"
        // wording while the parcel waits to be sent back.
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> {
            tracking?.let {
                actions.add(it.trackNumberAction(context, isToReceive = true))
            }
            postOfficeAddress?.let {
                actions.add(
                    PostOfficeActionsModel(
                        viewType = DeliveryActionListViewType.POST_OFFICE_ON_MAP,
                        title = context.getString(StringRes.delivery_local_post_action_post_office_on_map_take_before),
                        description = it,
                        address = it
                    )
                )
            }
        }
        
        // Once the card has been sent back, the user is offered card-level actions in place of
        // tracking ones.
        DeliveryStageRussianPostLocalEntity.SENT_BACK -> {
            addCardActions(context, actions)
        }
        
        else -> {}
    }

    // Returned as a read-only List, so callers cannot add to it.
    return actions
}

/**
 * Abroad deliveries offer actions only after the parcel has been given to the post. Every other
 * stage, including CROSSED_ABROAD, yields an empty list.
 */
private fun RussianPostAbroadDeliveryInformationEntity.abroadPostActions(context: Context): List<DeliveryActionModel> {
    val actions = mutableListOf<DeliveryActionModel>()
    
    when (deliveryStage) {
        // Mirrors the local post branch but uses the abroad strings. With no tracking data there
        // are no actions.
        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> {
            tracking?.let { tracking ->
                actions.add(tracking.trackNumberAction(context, isToReceive = false))
                actions.add(
                    PostWebSiteActionsModel(
                        viewType = DeliveryActionListViewType.FOLLOW_ON_POST_WEBSITE,
                        title = context.getString(StringRes.delivery_abroad_post_action_follow_on_post_website_title),
                        description = context.getString(StringRes.delivery_abroad_post_action_follow_on_post_website_info),
                        url = tracking.url
                    )
                )
            }
        }
        else -> {}
    }

    return actions
}

/**
 * Appends to the caller's list instead of returning a new one. The close-card action always comes
 * first and the send-again action, when present, second.
 */
private fun addCardActions(context: Context, actions: MutableList<DeliveryActionModel>) {
    actions.add(
        CardCloseActionsModel(
            viewType = DeliveryActionListViewType.CLOSE_CARD,
            title = context.getString(StringRes.delivery_all_action_close_card_title),
            description = context.getString(StringRes.delivery_all_action_close_card_info)
        )
    )
    // The send-again action depends on a boolean resource. Resources.getBoolean throws if that
    // resource cannot be found, so the id must resolve in every configuration the app runs with.
    if (context.resources.getBoolean(SecondIdHolder.COLOR_ID)) {
        actions.add(
            CardSendAgainActionsModel(
                viewType = DeliveryActionListViewType.SEND_CARD_AGAIN,
                title = context.getString(StringRes.delivery_all_action_send_again_title),
                description = context.getString(StringRes.delivery_all_action_send_again_info)
            )
        )
    }
}

/**
 * Every track-number action has the COPY_TRACK_NUMBER view type and only the title changes. The
 * raw tracking number is both the visible description and the value the action carries.
 */
private fun DeliveryTrackingEntity.trackNumberAction(
    context: Context,
    isToReceive: Boolean
): TrackNumberActionsModel {
    // isToReceive = false gives the "copy track number" title, and true gives the "notify about
    // track number" title.
    return TrackNumberActionsModel(
        viewType = DeliveryActionListViewType.COPY_TRACK_NUMBER,
        title = if (isToReceive) context.getString(StringRes.delivery_all_action_notify_about_track_number) else context.getString(
            StringRes.delivery_all_action_copy_track_number
        ),
        description = number,
        trackNumber = number
    )
}

/**
 * Maps each step to a bottom-sheet menu item. Only the last DONE step is flagged as current. For
 * example, statuses [DONE, DONE, PLANNED] give an index of 1, so only the second item is current.
 */
fun List<StepEntity>.toStepMenuItems(context: Context): List<YmBottomSheetDialog.ContentItem.MenuLargeItem> {
    // Computed once before mapping. If no step is DONE the index is null, no index equals it, and
    // no item is current.
    val lastDoneStatusStepIndex = findLastDoneStepIndex()
    return mapIndexed { index, step ->
        step.toStepMenuItem(context, isCurrent = index == lastDoneStatusStepIndex)
    }
}

/**
 * Long status line for the current stage. Local post returns null for SENT_BACK and DELIVERED, and
 * the other two delivery types never return null.
 */
fun CardDeliveryInfoEntity.getDeliveryStatusText(context: Context): String? =
    when (val deliveryInfo = deliveryInfo) {
        is RussianPostLocalDeliveryInformationEntity -> deliveryInfo.localPostStatusText(context)
        is RussianPostAbroadDeliveryInformationEntity -> deliveryInfo.abroadPostStatusText(context)
        is CourierServiceDeliveryInformationEntity -> deliveryInfo.courierServiceStatusText(context)
    }

/**
 * Both courier stages put the estimated delivery date into the text. It is formatted without a
 * null check, so it must be present.
 */
private fun CourierServiceDeliveryInformationEntity.courierServiceStatusText(context: Context): String =
    when (deliveryStage) {
        DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> context.getString(
            StringRes.delivery_courier_service_status_order_accepted,
            estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
        )
        DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> context.getString(
            StringRes.delivery_courier_service_status_given_to_courier,
            estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
        )
    }

/**
 * Every stage except CROSSED_ABROAD includes the estimated delivery date.
 */
private fun RussianPostAbroadDeliveryInformationEntity.abroadPostStatusText(context: Context): String =
    when (deliveryStage) {
        DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED -> context.getString(
            StringRes.delivery_abroad_post_status_order_accepted,
            estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
        )

        DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> context.getString(
            StringRes.delivery_abroad_post_status_shipping_started,
            estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
        )

        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(
            StringRes.delivery_abroad_post_status_posting_departured,
            estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
        )

        // This text takes no date argument, so a changed estimate does not show at this stage.
        DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> context.getString(
            StringRes.delivery_abroad_post_status_crossed_abroad
        )
    }

/**
 * Early stages show the estimated date, ARRIVED shows the pickup deadline if known, and the return
 * stages either show fixed text or show nothing.
 */
private fun RussianPostLocalDeliveryInformationEntity.localPostStatusText(context: Context): String? =
    when (deliveryStage) {
        DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED -> {
            context.getString(
                StringRes.delivery_local_post_status_order_accepted,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
        }

        DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED -> {
            context.getString(
                StringRes.delivery_local_post_status_shipping_started,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
        }

        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> {
            context.getString(
                StringRes.delivery_local_post_status_posting_departured,
                estimatedDeliveryDate.format(DateTimeFormatter.ofPattern("d MMMM"))
            )
        }

        // Uses the deadline variant when shouldTakeBefore is set and the plain arrival text
        // otherwise, so this branch never returns null.
        DeliveryStageRussianPostLocalEntity.ARRIVED -> {
            shouldTakeBefore?.let {
                context.getString(
                    StringRes.delivery_local_post_status_delivery_take_before,
                    it.format(DateTimeFormatter.ofPattern("d MMMM"))
                )
            } ?: context.getString(StringRes.delivery_local_post_status_delivery)
        }

        // Unlike the headline for this stage, the status text never includes the deadline.
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> {
            context.getString(StringRes.delivery_local_post_status_to_be_returned)
        }

        // Both end states share null: no status line is shown.
        DeliveryStageRussianPostLocalEntity.SENT_BACK,
        DeliveryStageRussianPostLocalEntity.DELIVERED -> null
    }

/**
 * Short secondary line under the headline. Null means no subtitle is shown.
 */
fun CardDeliveryInfoEntity.getDeliverySubtitle(context: Context): String? =
    when (val deliveryInfo = deliveryInfo) {
        is RussianPostLocalDeliveryInformationEntity -> deliveryInfo.localPostSubtitle(context)
        is RussianPostAbroadDeliveryInformationEntity -> deliveryInfo.abroadPostSubtitle(context)
        is CourierServiceDeliveryInformationEntity -> deliveryInfo.courierServiceSubtitle(context)
    }

/**
 * The courier subtitle appears only once the card is with the courier.
 */
private fun CourierServiceDeliveryInformationEntity.courierServiceSubtitle(context: Context): String? =
    when (deliveryStage) {
        DeliveryStageCourierServiceEntity.ORDER_ACCEPTED -> null
        DeliveryStageCourierServiceEntity.GIVEN_TO_COURIER -> context.getString(StringRes.delivery_subtitle_on_its_way)
    }

/**
 * Early abroad stages have no subtitle. Later stages each get a fixed string.
 */
private fun RussianPostAbroadDeliveryInformationEntity.abroadPostSubtitle(context: Context): String? =
    when (deliveryStage) {
        DeliveryStageRussianPostAbroadEntity.ORDER_ACCEPTED,
        DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED -> null
        DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(
            StringRes.delivery_abroad_post_subtitle_s_given_to_russian_post
        )

        DeliveryStageRussianPostAbroadEntity.CROSSED_ABROAD -> context.getString(
            StringRes.delivery_abroad_post_subtitle_crossed_abroad
        )
    }

/**
 * DELIVERED groups with the early stages as null, and each remaining stage has its own fixed
 * subtitle.
 */
private fun RussianPostLocalDeliveryInformationEntity.localPostSubtitle(context: Context): String? =
    when (deliveryStage) {
        DeliveryStageRussianPostLocalEntity.ORDER_ACCEPTED,
        DeliveryStageRussianPostLocalEntity.SHIPPING_STARTED,
        DeliveryStageRussianPostLocalEntity.DELIVERED -> null
        DeliveryStageRussianPostLocalEntity.GIVEN_TO_RUSSIAN_POST -> context.getString(
            StringRes.delivery_local_post_subtitle_given_to_russian_post
        )

        DeliveryStageRussianPostLocalEntity.ARRIVED -> context.getString(StringRes.delivery_local_post_subtitle_arrived)
        DeliveryStageRussianPostLocalEntity.WILL_BE_SENT_BACK -> context.getString(
            StringRes.delivery_local_post_subtitle_will_be_sent_back
        )

        DeliveryStageRussianPostLocalEntity.SENT_BACK -> context.getString(StringRes.delivery_local_post_subtitle_sent_back)
    }

/**
 * Builds the card preview model. The contactless icon is always shown, and because of the safe
 * call, a null front image leaves the logo null.
 */
fun CardDeliveryInfoEntity.toCardItem(context: Context) = CardDetailsModel(
    cardNumber = this.cardNumber,
    showContactlessIcon = true,
    frontImage = this.frontImage?.toCardLogo(),
    background = GradientDrawable().apply {
        // The fill colour is read through ContextCompat, so the lookup also works on API levels
        // older than Context.getColor.
        setColor(ContextCompat.getColor(context, CardColorRes.m_dark_blue))
        shape = GradientDrawable.RECTANGLE
        // getDimension returns the corner radius in pixels for the current display density.
        cornerRadius = context.resources.getDimension(DimenRes.radius_medium)
    }
)

/**
 * Turns one step into a menu item. The step itself is the item id, so selection hands back the
 * original entity.
 */
private fun StepEntity.toStepMenuItem(context: Context, isCurrent: Boolean): YmBottomSheetDialog.ContentItem.MenuLargeItem {
    // Exhaustive over the three step types. A new StepEntity subtype will not compile until it has
    // a title function here.
    val title = when (this) {
        is PostLocalStepEntity -> this.postLocalStepTitle(context)
        is PostAbroadStepEntity -> this.postAbroadStepTitle(context)
        is CourierStepEntity -> this.courierStepTitle(context)
    }
    // Only DONE steps are enabled. The faded check icon marks the DONE step that is current, and
    // every other step gets the plain check icon.
    return YmBottomSheetDialog.ContentItem.MenuLargeItem(
        id = this,
        title = title,
        description = this.stepSubtitle(context),
        leftElement = if (status == StepStatusEntity.DONE && isCurrent) YmBottomSheetDialog.LeftElement.VectorFade(
            DrawableRes.ic_check_m_24
        ) else YmBottomSheetDialog.LeftElement.Vector(DrawableRes.ic_check_m_24),
        enabled = status == StepStatusEntity.DONE,
        contentDescription = status.stepDescription(context, title, this.stepSubtitle(context) ?: "", isCurrent)
    )
}

/**
 * Joins title, subtitle and a status phrase with single spaces. PLANNED is checked first. Any
 * status that is neither PLANNED nor the current DONE step, including DONE steps before the
 * current one, gets the accomplished phrase.
 */
private fun StepStatusEntity.stepDescription(
    context: Context,
    title: String,
    subtitle: String,
    isCurrent: Boolean
): String =
    when {
        this == StepStatusEntity.PLANNED -> title + " " + subtitle + " " + context.getString(StringRes.delivery_step_planned_accessibility_info)
        this == StepStatusEntity.DONE && isCurrent -> title + " " + subtitle + " " + context.getString(
            StringRes.delivery_step_current_accessibility_info
        )

        else -> title + " " + subtitle + " " + context.getString(StringRes.delivery_step_accomplished_accessibility_info)
    }

/**
 * Maps each courier step value to its step title. Both values have their own string.
 */
private fun CourierStepEntity.courierStepTitle(context: Context): String {
    return when (value) {
        CourierDeliveryStepValueEntity.ORDER_ACCEPTED -> {
            context.getString(StringRes.delivery_courier_service_step_title_order_accepted)
        }

        CourierDeliveryStepValueEntity.GIVEN_TO_COURIER -> {
            context.getString(StringRes.delivery_courier_service_step_courier_title_given_to_courier)
        }
    }
}

/**
 * Abroad steps include ARRIVED, which has no counterpart in the abroad stage enum used for the
 * headline.
 */
private fun PostAbroadStepEntity.postAbroadStepTitle(context: Context): String {
    return when (value) {
        PostAbroadDeliveryStepValueEntity.ORDER_ACCEPTED -> {
            context.getString(StringRes.delivery_abroad_post_step_title_order_accepted)
        }

        PostAbroadDeliveryStepValueEntity.SHIPPING_STARTED -> {
            context.getString(StringRes.delivery_abroad_post_step_title_shipping_started)
        }

        PostAbroadDeliveryStepValueEntity.GIVEN_TO_RUSSIAN_POST -> {
            context.getString(StringRes.delivery_abroad_post_step_title_posting_departured)
        }

        PostAbroadDeliveryStepValueEntity.CROSSED_ABROAD -> {
            context.getString(StringRes.delivery_abroad_post_step_title_crossed_abroad)
        }

        PostAbroadDeliveryStepValueEntity.ARRIVED -> {
            context.getString(StringRes.delivery_abroad_post_step_title_arrived)
        }
    }
}

/**
 * Local steps map each of their five values to a fixed title.
 */
private fun PostLocalStepEntity.postLocalStepTitle(context: Context): String {
    return when (value) {
        PostLocalDeliveryStepValueEntity.ORDER_ACCEPTED -> {
            context.getString(StringRes.delivery_local_post_step_order_accepted)
        }

        PostLocalDeliveryStepValueEntity.SHIPPING_STARTED -> {
            context.getString(StringRes.delivery_local_post_step_title_shipping_started)
        }

        PostLocalDeliveryStepValueEntity.GIVEN_TO_RUSSIAN_POST -> {
            context.getString(StringRes.delivery_local_post_step_title_given_to_russian_post)
        }

        PostLocalDeliveryStepValueEntity.ARRIVED -> {
            context.getString(StringRes.delivery_local_post_step_title_arrived)
        }

        PostLocalDeliveryStepValueEntity.SENT_BACK -> {
            context.getString(StringRes.delivery_local_post_step_title_sent_back)
        }
    }
}

/**
 * Steps without a date have no subtitle. DONE steps show when the step happened, and all other
 * statuses show the date inside the planned template.
 */
private fun StepEntity.stepSubtitle(context: Context): String? {
    // Returning early here means neither formatter below ever sees a null date.
    val stepDate = this.date ?: return null

    return when (status) {
        StepStatusEntity.DONE -> {
            formatStepDate(context, stepDate)
        }

        else -> {
            // Every non-DONE status, not just PLANNED, uses the planned wording.
            context.getString(StringRes.delivery_step_planned_subtitle, stepDate.format(DateTimeFormatter.ofPattern("d MMMM")))
        }
    }
}

/**
 * Courier steps wrap the formatted date in the step-date template. Post steps show the bare
 * formatted date.
 */
private fun StepEntity.formatStepDate(context: Context, stepDate: LocalDate): String =
    when (this) {
        is CourierStepEntity -> context.getString(
            StringRes.delivery_step_date, stepDate.format(
                DateTimeFormatter.ofPattern(
                    "d MMMM"
                )
            )
        )

        else -> stepDate.format(DateTimeFormatter.ofPattern("d MMMM"))
    }

/**
 * Finds the last DONE step by scanning from the end, then looks up its position with indexOf. The
 * result is null for an empty list or when no step is DONE.
 */
private fun List<StepEntity>.findLastDoneStepIndex(): Int? {
    val stepBeforePlanned = lastOrNull { it.status == StepStatusEntity.DONE }
    return stepBeforePlanned?.let { indexOf(it) }
}
