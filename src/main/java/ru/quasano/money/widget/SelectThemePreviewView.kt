/*
 * Builds a preview of a main screen whose colors and backgrounds come from the current theme. The
 * constructor inflates the preview layout, paints the root, header and cards from theme
 * attributes, and fills fixed sample content. Callers then fill the variable parts through
 * showBalance, setButtons, setBonuses, setFoodDetails and hideCyriNia, and through the avatar and
 * login properties.
 */
package ru.quasano.money.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.datetime.format.CurrencyFormatter
import app.showcase.header.AmountFormatter

import extensions.colorize

import io.you.money.R

import java.math.BigDecimal

import ru.quasano.money.core.model.Currency
import ru.quasano.money.view.fragments.main.loadBackgroundDrawable
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widget.button.TagButtonLargeView
import ru.evtatia.sdk.gui.widget.chip.BonusesView
import ru.evtatia.sdk.gui.widget.chip.ChipIconView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorFadeActionView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

import ui.items.MainMenuButtonItem2

class SelectThemePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Each lazy lookup runs on first access, and requireViewById throws if the id is absent, so
     * none of these may be read before the inflate call in init.
     */
    private val avatar: IconImageRoundView by lazy { ViewCompat.requireViewById(this, R.id.avatar) }
    private val login: AppCompatTextView by lazy { ViewCompat.requireViewById(this, R.id.login) }
    private val cyriNia: AppCompatTextView by lazy { ViewCompat.requireViewById(this, R.id.food) }
    private val bonusesView: BonusesView by lazy { ViewCompat.requireViewById(this, R.id.bonuses_view) }
    private val mainButtons: LinearLayout by lazy { ViewCompat.requireViewById(this, R.id.main_buttons) }
    private val firstBtn: ChipIconView by lazy { ViewCompat.requireViewById(this, R.id.first_button) }
    private val secondBtn: ChipIconView by lazy { ViewCompat.requireViewById(this, R.id.second_button) }
    private val thirdBtn: ChipIconView by lazy { ViewCompat.requireViewById(this, R.id.third_button) }
    private val depositBtn: TagButtonLargeView by lazy { ViewCompat.requireViewById(this, R.id.deposit_button) }
    private val mainHeaderView: MainHeaderView by lazy { ViewCompat.requireViewById(this, R.id.main_header_view) }
    /**
     * Searched inside the header view only, so a view with the same id elsewhere in the preview is
     * never picked up.
     */
    private val balanceAmount: InverseBalanceView by lazy { ViewCompat.requireViewById(mainHeaderView, R.id.balance_amount) }
    private val balanceProgress: ShimmerLayout by lazy { ViewCompat.requireViewById(mainHeaderView, R.id.balance_progress) }
    private val headerLayout: ConstraintLayout by lazy { ViewCompat.requireViewById(this, R.id.header_layout) }
    private val notificationItem: ItemVectorFadeActionView by lazy { ViewCompat.requireViewById(this, R.id.notification_preview) }
    private val historyItemPreview: ItemVectorFadeDetailView by lazy { ViewCompat.requireViewById(this, R.id.history_item_preview) }
    private val notificationCard: CardView by lazy { ViewCompat.requireViewById(this, R.id.notification_preview_card) }
    private val historyCard: CardView by lazy { ViewCompat.requireViewById(this, R.id.history_item_preview_card) }

    private val moneyFormatter = AmountFormatter(context, CurrencyFormatter())

    /**
     * Reads and writes go straight to the avatar view, so the getter always reflects the avatar's
     * current image.
     */
    var avatarDrawable: Drawable?
        get() = avatar.image
        set(value) {
            avatar.image = value
        }

    var loginName: CharSequence?
        get() = login.text
        set(value) {
            login.text = value
        }

    init {
        // Together with clipToPadding below, this lets children draw beyond their own bounds and
        // into this view's padding.
        clipChildren = false
        clipToPadding = false
        background = ColorDrawable(context.resolveColor(R.attr.colorBgTint))

        View.inflate(context, R.layout.view_select_theme_preview, this)
        // Must follow the inflate call, because drawBackground reads headerLayout.
        drawBackground()
        login.setTextColor(context.resolveColor(R.attr.colorAboveHeader))

        // the preview item only shows a notification, it must not react to clicks
        notificationItem.setOnClickListener { }
        // Must come after setOnClickListener, which makes the view clickable again.
        notificationItem.isClickable = false

        historyItemPreview.value = context.getString(R.string.select_theme_preview_history_item_value)
            .colorize(ContextCompat.getColor(context, R.color.color_type_success))

        // The card tint is resolved once and shared by both preview cards.
        @ColorInt val cardTintColor = context.resolveColor(R.attr.colorCardTint)
        notificationCard.setCardBackgroundColor(cardTintColor)
        historyCard.setCardBackgroundColor(cardTintColor)

        val addMoneyIcon = AppCompatResources.getDrawable(context, R.drawable.ic_add_s)

        depositBtn.setIcon(addMoneyIcon)
        depositBtn.text = context.getString(R.string.button_add_money_title)
    }

    private fun drawBackground() {
        // A result of 0 is taken to mean the theme defines no header background, and the header
        // background is cleared. The id itself is not passed on: loadBackgroundDrawable gets only
        // the context and assigns the result through its callback.
        val value = context.resolveResourceId(R.attr.headerBackgroundDrawable)

        if (value == 0) {
            headerLayout.background = null
        } else {
            loadBackgroundDrawable(context) { headerLayout.background = it }
        }
    }

    /**
     * Sets the title and a tinted icon, then makes the chip visible. If getDrawable returns null,
     * the chip keeps whatever icon it already had.
     */
    private fun bindButton(button: ChipIconView, item: MainMenuButtonItem2) {
        button.setText(item.title)

        AppCompatResources.getDrawable(context, item.iconRes)?.let {
            button.setChipIcon(it.tint(context.resolveColor(R.attr.colorGhostTint)))
        }

        button.setVisibleOrGone(true)
    }

    private fun bindBalance(value: BigDecimal, currency: Currency) {
        balanceAmount.value = moneyFormatter.format(value, currency, true)
        balanceAmount.show()
    }

    fun hideCyriNia() {
        cyriNia.hide()
    }

    /**
     * Sets the formatted balance, then stops the shimmer on the placeholder; the shimmer layout
     * itself stays visible.
     */
    fun showBalance(amount: BigDecimal, currency: Currency) {
        bindBalance(amount, currency)
        balanceProgress.stopShimmer()
    }

    /**
     * All three chips are bound before the row container is shown, so the row appears already
     * filled.
     */
    fun setButtons(first: MainMenuButtonItem2, second: MainMenuButtonItem2, third: MainMenuButtonItem2) {
        bindButton(firstBtn, first)
        bindButton(secondBtn, second)
        bindButton(thirdBtn, third)

        mainButtons.show()
    }

    fun setBonuses(bonusBalance: BigDecimal) {
        // The amount is shown as BigDecimal.toString without currency formatting. For example,
        // 1.50 stays "1.50" and a value built as 1E+3 shows as "1E+3".
        bonusesView.value = bonusBalance.toString()
    }

    /**
     * Sets the text, then shows the view; hideCyriNia only hides it again and leaves the text in
     * place.
     */
    fun setFoodDetails(foodDetails: CharSequence) {
        cyriNia.text = foodDetails
        cyriNia.show()
    }
}
