/*
 * A ConstraintLayout header that inflates its own layout and shows the user's avatar, login,
 * balance, food text, three category buttons and several action chips. Its child views are looked
 * up lazily by id, so none can be used before init inflates the layout. A background drawable is
 * loaded when the size changes and is drawn behind the children in dispatchDraw. That drawable is
 * shifted by half the scroll of the nearest NestedScrollView ancestor, which is listened to only
 * while the view is attached to a window. Taps on the three category buttons reach
 * onCategoryButtonClickListener with the bound item's id.
 */
package ru.quasano.money.widget

import androidx.core.view.ViewCompat
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import common.extensions.setThrottledClick

import app.lifecycle.attachTripleTap

import io.you.money.R

import app.showcase.header.AmountFormatter
import app.datetime.format.CurrencyFormatter

import cashback.ui.findQrCodeButton

import ui.items.MainMenuButtonItem2

import java.math.BigDecimal

import ru.quasano.money.core.model.Currency
import ru.quasano.money.utils.PromoDateChecker
import ru.quasano.money.view.fragments.main.loadBackgroundDrawable
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.extensions.handleWindowInsets
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widget.button.TagButtonLargeView
import ru.evtatia.sdk.gui.widget.chip.ChipIconView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView

class WalletHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Each lazy lookup runs on first access and throws if the id is missing from the inflated
     * layout.
     */
    private val loginContainer: LinearLayout by lazy { ViewCompat.requireViewById<LinearLayout>(this, R.id.login_container) }
    private val xmasHat: ImageView by lazy { ViewCompat.requireViewById<ImageView>(this, R.id.new_year_hat) }

    private val avatar by lazy { ViewCompat.requireViewById<IconImageRoundView>(this, R.id.avatar) }
    private val login by lazy { ViewCompat.requireViewById<TextView>(this, R.id.login) }

    // Еда
    private val cyriNia by lazy { ViewCompat.requireViewById<AppCompatTextView>(this, R.id.food) }
    private val cyriNiaContainer by lazy { ViewCompat.requireViewById<FrameLayout>(this, R.id.food_container) }
    private val bonusesContainer by lazy { ViewCompat.requireViewById<FrameLayout>(this, R.id.bonuses_container) }

    // Основные кнопки
    private val mainButtons: LinearLayout by lazy { ViewCompat.requireViewById<LinearLayout>(this, R.id.main_buttons) }
    private val firstBtn: ChipIconView by lazy { ViewCompat.requireViewById<ChipIconView>(this, R.id.first_button) }
    private val secondBtn: ChipIconView by lazy { ViewCompat.requireViewById<ChipIconView>(this, R.id.second_button) }
    private val thirdBtn: ChipIconView by lazy { ViewCompat.requireViewById<ChipIconView>(this, R.id.third_button) }
    private val favoritesBtn: ChipIconView by lazy { ViewCompat.requireViewById<ChipIconView>(this, R.id.favorites_button) }
    /**
     * This can be null, and then setQrCodeClickListenerAndVisible does nothing.
     */
    private val qrCodeBtn by lazy { findQrCodeButton(this) }
    private val settingBtn: ChipIconView by lazy { ViewCompat.requireViewById<ChipIconView>(this, R.id.setting_buttons) }
    private val depositBtn: View by lazy { ViewCompat.requireViewById<View>(this, R.id.deposit_button) }

    private val avatarBackground: ImageView by lazy { ViewCompat.requireViewById<ImageView>(this, R.id.avatar_background) }

    /**
     * Stays null until a drawable is loaded, and is reset to null when the size becomes zero;
     * while null, no background is drawn.
     */
    private var headerBackground: Drawable? = null
    /**
     * Half of the ancestor scroll view's scrollY, in pixels, applied as a vertical translation of
     * the background.
     */
    private var parallaxOffset = 0f
    /**
     * Held in a field so one listener instance is reused on every attach.
     */
    private val scrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        onParentScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    private val balanceAmount: BalanceView by lazy { ViewCompat.requireViewById<BalanceView>(this, R.id.balance_amount) }
    private val balanceProgress: ShimmerLayout by lazy { ViewCompat.requireViewById<ShimmerLayout>(this, R.id.balance_progress) }

    /**
     * Read at tap time, so assigning it after setMainButtons still takes effect; while it is null,
     * category taps do nothing.
     */
    var onCategoryButtonClickListener: ((categoryID: Long) -> Unit)? = null
    private val amountFormatter = AmountFormatter(context, CurrencyFormatter())

    init {
        // Must come first: the following lines touch lazy views that exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.wallet_header, this)

        // Показываем новогоднюю шапку во время промо
        if (PromoDateChecker.isFirstStagePromo()) {
            xmasHat.show()
        }

        // Lets children draw outside this view's padding and bounds.
        clipToPadding = false
        clipChildren = false

        login.setTextColor(context.resolveColor(R.attr.colorAboveHeader))
        (depositBtn as? TagButtonLargeView)?.let { mainButton ->
            mainButton.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_add_s))
            mainButton.setText(context.getString(R.string.button_add_money_title))
        }
    }

    var avatarVisible: Boolean
        get() = avatar.visibility == View.VISIBLE
        set(value) {
            avatar.setVisibleOrGone(value)
        }

    val bonusesContainerLayout: FrameLayout
        get() = bonusesContainer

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

    /**
     * With isSetInvisible the text keeps its layout space and old text but is not shown. In both
     * branches the triple-tap handler is attached to the container.
     */
    fun showCyriNia(foodDetails: CharSequence, isSetInvisible: Boolean, tripleClick: () -> Unit) {
        if (isSetInvisible) {
            cyriNia.visibility = View.INVISIBLE
        } else {
            cyriNia.text = foodDetails
            cyriNia.show()
        }
        cyriNiaContainer.attachTripleTap {
            tripleClick.invoke()
        }
    }

    /**
     * Hides only the text; the triple-tap handler on the container is left in place.
     */
    fun hideCyriNia() {
        cyriNia.hide()
    }

    /**
     * Starts the shimmer and still shows the given amount, so a placeholder value is visible under
     * the loading effect.
     */
    fun setBalanceLoading(value: BigDecimal, currency: Currency) {
        balanceProgress.startShimmer()
        updateBalance(value, currency)
    }

    fun setBalanceLoaded(value: BigDecimal, currency: Currency) {
        balanceProgress.stopShimmer()
        updateBalance(value, currency)
    }

    private fun updateBalance(value: BigDecimal, currency: Currency) {
        balanceAmount.value = amountFormatter.format(value, currency, isMainScreen = true)
        balanceAmount.show()
    }

    /**
     * A zero width or height drops the background. Otherwise a drawable is loaded and its bounds
     * are set to the full view, for example 0,0 to 1080,600.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) {
            headerBackground = null
            invalidate()
        } else {
            loadBackgroundDrawable(context) {
                it.setBounds(0, 0, w, h)
                headerBackground = it
                invalidate()
            }
        }
    }

    /**
     * Loads only when no background is held, and unlike onSizeChanged it does not set the
     * drawable's bounds.
     */
    fun updateBackground() {
        if (headerBackground == null) {
            loadBackgroundDrawable(context) {
                headerBackground = it
                invalidate()
            }
        }
    }

    /**
     * Every call with true restarts the rotation; hiding does not explicitly cancel the animation.
     */
    fun setAvatarCircleVisibility(isVisible: Boolean) {
        avatarBackground.setVisibleOrGone(isVisible)
        if (isVisible) {
            startAvatarBackgroundRotation()
        }
    }

    /**
     * The listener goes on the login container around the avatar and name, not on the avatar view
     * itself.
     */
    fun setAvatarClickListener(listener: View.OnClickListener?) {
        loginContainer.setOnClickListener(listener)
    }

    fun setDepositClickListener(action: () -> Unit) {
        depositBtn.setThrottledClick {
            action.invoke()
        }
    }

    fun setFavoritesClickListener(listener: View.OnClickListener?) {
        favoritesBtn.setOnClickListener(listener)
    }

    /**
     * Makes the button visible and sets its listener in one step; nothing here hides it again.
     */
    fun setQrCodeClickListenerAndVisible(listener: OnClickListener?) {
        qrCodeBtn?.apply {
            setVisibleOrGone(true)
            setOnClickListener(listener)
        }
    }

    fun setSettingButtonsClickListener(listener: View.OnClickListener?) {
        // Taps are throttled; a null listener leaves the button clickable but doing nothing.
        settingBtn.setThrottledClick { listener?.onClick(it) }
    }

    /**
     * Binds the [left], [center] and [right] items to the three main menu buttons and shows them.
     */
    fun setMainButtons(left: MainMenuButtonItem2, center: MainMenuButtonItem2, right: MainMenuButtonItem2) {
        bindMenuButton(firstBtn, left)
        bindMenuButton(secondBtn, center)
        bindMenuButton(thirdBtn, right)
        mainButtons.show()
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the top padding is replaced, by the system window top inset; the other sides are
        // kept.
        if (insets.hasSystemWindowInsets()) {
            setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
        }
        return handleWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaces any scroll listener the ancestor already had; with no NestedScrollView ancestor
        // there is no parallax.
        val parent = findNestedScrollParent()
        parent?.setOnScrollChangeListener(scrollChangeListener)
    }

    override fun onDetachedFromWindow() {
        val parent = findNestedScrollParent()
        // The cast selects the NestedScrollView overload. It clears whatever listener the ancestor
        // holds at detach time.
        parent?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onDetachedFromWindow()
    }

    /**
     * Drawing the background before super puts it behind the children; save and restore keep its
     * clip and translation from affecting them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        drawHeaderBackground(canvas)
        canvas.restore()
        super.dispatchDraw(canvas)
    }

    private fun startAvatarBackgroundRotation() {
        val avatarRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_center)
        avatarBackground.startAnimation(avatarRotateAnimation)
    }

    private fun drawHeaderBackground(canvas: Canvas) {
        headerBackground?.let {
            // The clip is set before the translation, so the shifted drawable stays inside its
            // original rectangle. With bounds 0..600 and an offset of 150, only the drawable's top
            // 450 px stay visible.
            canvas.clipRect(it.bounds)
            canvas.translate(0f, parallaxOffset)
            it.draw(canvas)
        }
    }

    private fun findNestedScrollParent(): NestedScrollView? {
        var currentView: View? = this
        // The walk ends at the first NestedScrollView or a null parent. A parent that is not a
        // View makes currentView null, so the next pass returns null.
        while (true) {
            val parent = currentView?.parent
            when {
                parent == null -> return null
                parent is NestedScrollView -> return parent
            }
            currentView = parent as? View
        }
    }

    private fun onParentScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only the vertical scroll is used: scrollY 240 gives an offset of 120 px, and invalidate
        // redraws the shifted background.
        parallaxOffset = v.scrollY / 2f
        invalidate()
    }

    private fun bindMenuButton(chipIconView: ChipIconView, itemData: MainMenuButtonItem2) {
        chipIconView.text = itemData.title
        // If the icon resource cannot be loaded, the chip keeps its previous icon.
        AppCompatResources.getDrawable(context, itemData.iconRes)?.let { icon ->
            chipIconView.setChipIcon(icon)
        }
        // The click sends the bound item's itemId, so rebinding a chip replaces its earlier item.
        chipIconView.setThrottledClick {
            if (onCategoryButtonClickListener != null) {
                onCategoryButtonClickListener?.invoke(itemData.itemId)
            }
        }
        chipIconView.setVisibleOrGone(true)
    }

    fun setAvatarBadgeVisible(isVisible: Boolean) {
        if (isVisible) {
            // The badge stroke width comes from a dimension and its colour from the theme; if the
            // drawable is not a GradientDrawable, a null badge is set.
            val badgeDrawable = ContextCompat.getDrawable(context, R.drawable.avatar_badge) as? GradientDrawable
            val strokeSize = context.resources.getDimensionPixelSize(R.dimen.avatar_badge_stroke_width)
            badgeDrawable?.setStroke(strokeSize, context.resolveColor(R.attr.colorBgTint))

            avatar.setBadge(badgeDrawable)
        } else {
            avatar.setBadge(null)
        }
    }
}
