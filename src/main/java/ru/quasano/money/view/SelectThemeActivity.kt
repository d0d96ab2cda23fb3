/*
 * Shows a theme picker with a live preview. The user chooses a color theme from a list and a
 * light, dark or system mode from chips. onCreate picks the starting theme, applies it before
 * inflating, and wires the chips and the list adapter. Both controls replace the shared
 * selectedTheme. Each list pick rebuilds the preview through changeSelectedTheme and
 * recreatePreview, which attach a new view to the presenter inside a ViewAnimator. The previewed
 * theme is also written into the activity's own intent, so a recreated activity reopens on it.
 * Applying saves the theme, schedules work, stores settings, sends analytics and finishes.
 */
package ru.quasano.money.view

import account.AccountProvider
import analytics4.AnalyticsListener
import analytics4.getReferrerInfo
import androidx.core.app.ActivityCompat
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.wallet.view.BalanceView
import extensions.orZero
import com.google.android.material.chip.ChipGroup
import app.dao.LocalCategoriesStorage
import app.events.ComponentScope
import app.cyrinia.CyriNia
import app.datetime.format.MoneyFormatter
import app.showcase.header.AvatarImageTarget
import io.you.money.R
import ui.items.MainMenuButtonItem2
import java.math.BigDecimal
import javax.inject.Inject
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.core.extensions.setNavigationBarLight
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.Async
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.utils.defaultThemes
import ru.quasano.money.utils.toNightMode
import ru.quasano.money.utils.toTheme
import ru.quasano.money.utils.managers.MainMenuButtonsManager
import ru.quasano.money.view.adapters.ThemeListAdapter
import ru.quasano.money.view.fragments.selectTheme.SelectThemePreviewPresenter
import ru.quasano.money.view.util.formatHeaderText
import ru.quasano.money.view.worker.enqueueSelectedThemeWork
import ru.quasano.money.widget.SelectThemePreviewView
import ru.quasano.sdk.fines.YooFinesSDK
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import analytics.screen.AnalyticsScreen
import ui.theme.BaseThemedActivity
import ui.theme.ColorTheme
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository
import ui.theme.isDarkTheme
import app.wallet.ConstantAccountProvider
import app.wallet.FoodStateStorage
import app.wallet.MainMenuButtonsProviderImpl

/**
 * Subclasses can override the views, title, layout and apply step, but the layout must contain
 * top_bar, apply_theme, theme_list, view_animator and chip_group, because requireViewById throws
 * when an id is missing.
 */
@ComponentScope
open class SelectThemeActivity : BaseThemedActivity(), AnalyticsScreen {

    companion object {

        private const val EXTRA_ACCOUNT = "ru.quasano.money.extra.ACCOUNT"
        /**
         * createIntent never sets this extra; storePreviewTheme writes it into the running
         * activity's intent, and findInitialTheme reads it back after recreation.
         */
        private const val EXTRA_PREVIEW_THEME = "ru.quasano.money.extra.PREVIEW_THEME"
        private const val EXTRA_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO"

        /**
         * Taking cls lets subclasses be started with the same extras; the referrer may be null.
         */
        fun createIntent(
            context: Context,
            cls: Class<out SelectThemeActivity>,
            account: YmAccount,
            referrer: ReferrerInfo?
        ): Intent = Intent(context, cls)
            .putExtra(EXTRA_ACCOUNT, account)
            .putExtra(EXTRA_REFERRER_INFO, referrer)

        fun createDefaultIntent(context: Context, account: YmAccount, referrer: ReferrerInfo?): Intent =
            createIntent(context, SelectThemeActivity::class.java, account, referrer)
    }

    override val screenName = "ColorThemeSettingScreen"

    @Inject
    lateinit var themeCatalog: RemoteConfigProvider

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var foodStateRepository: FoodStateStorage

    /**
     * These lazy lookups are valid only after setContentView in onCreate; touching one earlier
     * finds no views and throws.
     */
    protected open val toolbar by lazy { ActivityCompat.requireViewById<TopBarDefault>(this, R.id.top_bar).toolbar }

    protected open val applyThemeButton by lazy { ActivityCompat.requireViewById<SecondaryButtonView>(this, R.id.apply_theme) }

    private val mobileApplicationSettingsCache by lazy {
        SettingsApiFeatureComponentHolder.component.store()
    }

    private val themeList by lazy { ActivityCompat.requireViewById<RecyclerView>(this, R.id.theme_list) }
    private val viewAnimator by lazy { ActivityCompat.requireViewById<ViewAnimator>(this, R.id.view_animator) }
    private val chipGroup by lazy { ActivityCompat.requireViewById<ChipGroup>(this, R.id.chip_group) }
    /**
     * Resolved on first use, which is the first preview build; if the extra is absent that first
     * access throws IllegalArgumentException.
     */
    private val account by lazy {
        intent.getParcelableExtra<YmAccount>(EXTRA_ACCOUNT)
                ?: throw IllegalArgumentException("extra $EXTRA_ACCOUNT is missing")
    }

    /**
     * Assigned in onCreate before any reader runs, and always replaced with a new ColorThemeImpl
     * rather than mutated; the chips change only the mode, and the list changes only name and
     * themeRes.
     */
    protected lateinit var selectedTheme: ColorTheme

    /**
     * Created lazily on the first recreatePreview; the same presenter is detached and reattached
     * for every new preview view.
     */
    private val previewPresenter by lazy {
        SelectThemePreviewPresenter(
            ConstantAccountProvider(account),
            MainMenuButtonsProviderImpl(
                MainMenuButtonsManager(
                    showcaseRepresentationRepository,
                    resources,
                    packageName
                )
            ),
            foodStateRepository,
            Async.getScheduler()
        )
    }

    protected open val titleRes: Int = R.string.select_theme_title
    protected open val titleEnabled: Boolean = true
    protected open val layoutRes = R.layout.act_select_theme

    /**
     * setTheme has to run before setContentView so the inflated views resolve attributes from the
     * chosen theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTheme = findInitialTheme()
        setTheme(selectedTheme.themeRes)
        setContentView(layoutRes)

        setupToolbar()
        initViews()
    }

    /**
     * Rebuilds the preview from a fresh themed context so it picks up the new configuration, such
     * as a night-mode switch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        changeSelectedTheme(selectedTheme)
    }

    override fun onDestroy() {
        previewPresenter.detachView()
        super.onDestroy()
    }

    private fun findInitialTheme(): ColorTheme {
        // With no extra the id is -1, which matches no theme, so the theme saved in the repository
        // is used.
        val previewThemeId = intent.getIntExtra(EXTRA_PREVIEW_THEME, -1)

        return defaultThemes().firstOrNull {
            it.themeRes == previewThemeId
        } ?: themeResolver.getCurrentTheme()
    }

    private fun setupToolbar() {
        setupToolbarWithBackButton(toolbar, getText(titleRes).toString(), titleEnabled)
    }

    private fun initViews() {
        // Reads the saved theme, not selectedTheme, so the system bars follow the committed theme
        // while a preview is shown.
        val isDarkTheme = themeResolver.getCurrentTheme().themeMode.isDarkTheme(this)

        // навигационный бар
        window.navigationBarColor = resolveColor(
            R.attr.colorCardTint
        )
        setNavigationBarLight(isDarkTheme)

        // статус бар
        setStatusBarLight(isDarkTheme)

        applyThemeButton.setOnClickListener { applySelectedTheme() }

        // Any mode other than LIGHT or DARK checks the system chip.
        when (selectedTheme.themeMode) {
            ThemeMode.LIGHT -> chipGroup.check(R.id.theme_mode_light)
            ThemeMode.DARK -> chipGroup.check(R.id.theme_mode_dark)
            else -> chipGroup.check(R.id.theme_mode_system)
        }

        // Any id other than the dark or system chip maps to LIGHT.
        chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val themeMode = when (checkedId) {
                R.id.theme_mode_dark -> ThemeMode.DARK
                R.id.theme_mode_system -> ThemeMode.AS_SYSTEM
                else -> ThemeMode.LIGHT
            }

            selectedTheme = ColorThemeImpl(
                selectedTheme.name,
                selectedTheme.themeRes,
                themeMode
            )

            // Sets the night mode on this activity's delegate only; the global default is left
            // unchanged.
            applyNightMode(themeMode)
        }

        // The adapter reads selectedTheme through a lambda at bind time and reports taps to
        // changeSelectedTheme.
        themeList.adapter = ThemeListAdapter(
            this,
            { selectedTheme },
            ::changeSelectedTheme
        ).apply { submitList(defaultThemes()) }
        // Without an item animator, notifyItemChanged rebinds rows in place with no change
        // animation.
        themeList.itemAnimator = null

        // Builds the first preview for the starting theme.
        changeSelectedTheme(selectedTheme)
    }

    private fun applyNightMode(themeMode: ThemeMode) {
        when (themeMode) {
            ThemeMode.DARK -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.AS_SYSTEM -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }

    /**
     * saveTheme runs first because savePreviewSettings reads themeResolver.getCurrentTheme() instead of
     * selectedTheme.
     */
    protected open fun applySelectedTheme() {
        themeResolver.saveTheme(selectedTheme)
        enqueueSelectedThemeWork(this, selectedTheme, accountProvider)
        savePreviewSettings()
        sendThemeChangedAnalytics()
        // The theme resource is also handed to the fines SDK.
        YooFinesSDK.setThemeResId(selectedTheme.themeRes)

        finish()
    }

    private fun sendThemeChangedAnalytics() {
        // Sends colorThemeChangeSuccess with the theme name and the referrer parameter.
        analyticsSender.onEvent(
            AnalyticsEvent("colorThemeChangeSuccess")
                .addParameter(StringParameter("themeName", selectedTheme.name))
                .addParameter(getReferrerInfo())
        )
    }

    private fun changeSelectedTheme(theme: ColorTheme) {
        // The old index is taken before selectedTheme is replaced. For example, moving from index
        // 2 to index 5 notifies rows 2 and 5, and they rebind on the next layout pass, when the
        // lambda already returns the new theme.
        val selected = defaultThemes().indexOfFirst { it.themeRes == selectedTheme.themeRes }
        val receiver = defaultThemes().indexOfFirst { it.themeRes == theme.themeRes }

        themeList.adapter?.apply {
            notifyItemChanged(selected)
            notifyItemChanged(receiver)
        }

        storePreviewTheme(theme)
        themeList.smoothScrollToPosition(receiver)
        // The current mode is kept, so a list pick does not undo the chip choice.
        selectedTheme = ColorThemeImpl(
            theme.name,
            theme.themeRes,
            selectedTheme.themeMode
        )
        recreatePreview(
            ContextThemeWrapper(this, selectedTheme.themeRes)
        )
    }

    /**
     * Detaches the presenter from the old preview, stops running animations, then adds a disabled
     * view that stays GONE until animatePreview shows it.
     */
    private fun recreatePreview(themeContext: Context) {
        previewPresenter.detachView()

        for (index in 0 until viewAnimator.childCount) {
            viewAnimator.getChildAt(index)?.clearAnimation()
        }

        SelectThemePreviewView(themeContext).apply {
            isEnabled = false
            visibility = View.GONE
            loadAvatar(themeContext, this)
            viewAnimator.addView(this)
            previewPresenter.attachView(PreviewListener(this, animatePreview, currencyFormatter))
            previewPresenter.show()
        }
    }

    /**
     * Writing to the activity's own intent keeps the choice when the activity is recreated.
     */
    private fun storePreviewTheme(theme: ColorTheme): Intent =
        intent.putExtra(EXTRA_PREVIEW_THEME, theme.themeRes)

    private fun loadAvatar(themedContext: Context, preview: SelectThemePreviewView) {
        // The tint colors come from the themed context, so the avatar matches the previewed theme
        // rather than the activity's current theme.
        AvatarImageTarget(this,
                account,
                themedContext.resolveColor(R.attr.colorTint),
                themedContext.resolveColor(R.attr.colorGhostTint)) {
            preview.avatarDrawable = it
        }.load()
    }

    // shows the newest preview and keeps at most two of them in the animator
    private val animatePreview: (View) -> Unit = { view ->
        viewAnimator.apply {
            // A lone child is already shown by ViewAnimator, so switching is needed only once an
            // older preview exists.
            if (childCount > 1) {
                displayedChild = viewAnimator.indexOfChild(view)
            }

            // With three children, index 0 is the oldest preview and is removed, leaving the
            // previous and the newest.
            if (childCount > 2) {
                removeViewAt(0)
            }
        }
    }

    /**
     * The referrer is included only when getReferrerInfo returns non-null.
     */
    override val eventParameters: List<EventParameter>
        get() = listOfNotNull(getReferrerInfo())

    private fun savePreviewSettings() {
        mobileApplicationSettingsCache.apply {
            // The cache is cleared before refilling, so no value from an earlier account or theme
            // remains; the theme and mode come from the repository, which applySelectedTheme has
            // already updated.
            reset()
            setAccountId(account.accountId)
            setTheme(themeResolver.getCurrentTheme().toTheme())
            setNightMode(themeResolver.getCurrentTheme().themeMode.toNightMode())
        }
    }

    /**
     * Adapts the presenter's BalanceView callbacks to one preview view; each recreatePreview
     * builds a new listener for its own view.
     */
    private class PreviewListener(
        private val preview: SelectThemePreviewView,
        private val onBalanceChanged: (View) -> Unit,
        private val currencyFormatter: MoneyFormatter
    ) : BalanceView {

        override fun showLogin(loginName: String) {
            preview.loginName = loginName
        }

        override fun hideLogin() {
            preview.hideCyriNia()
        }

        override fun showButtons(buttons: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>) {
            preview.setButtons(
                buttons.first,
                buttons.second,
                buttons.third
            )
        }

        override fun showCyriNia(cyriNia: CyriNia) {
            val context = preview.context

            // The header text is formatted with the preview's context, so it uses the previewed
            // theme's resources.
            val text = cyriNia.formatHeaderText(context, currencyFormatter)

            preview.setFoodDetails(text)
        }

        /**
         * A null bonus balance is shown as zero. Only after the balance is set does
         * onBalanceChanged switch the animator to this preview, so a new preview appears once its
         * data is filled.
         */
        override fun showBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal?) {
            preview.showBalance(amount, currency)
            preview.setBonuses(bonusBalance.orZero())
            onBalanceChanged(preview)
        }
    }
}
