/*
 * Builds a screen where the user picks and orders main-menu buttons. onCreate fills the adapter
 * with the selected and unselected items that the manager builds, and every click moves one item
 * between the two groups. The adapter's readiness callback and each click both re-check whether
 * the confirm menu item is enabled. The menu and the readiness flag can arrive in either order, so
 * both are kept in fields and applied whenever either one changes. Confirming stores the selection
 * on the device, schedules work that sends it, and closes the screen. Subclasses change the
 * layout, title, menu, toolbar and confirm rule through the open members.
 */
package ru.quasano.money.view

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dao.LocalCategoriesStorage
import app.grouped.adapter.MainMenuButtonsAdapter
import app.remoteconfig.RemoteConfigProvider
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.utils.managers.MainMenuButtonsManager
import ru.quasano.money.view.worker.enqueueMainMenuButtonsWork
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ui.items.MainMenuButtonItem2
import ui.theme.BaseThemedActivity

/**
 * Выбор трёх кнопок главного экрана: выбранные сверху, остальные ниже; подтверждение сохраняет
 * выбор. Онбординг наследует экран и меняет разметку, заголовок и меню.
 */
open class MainMenuButtonsActivity : BaseThemedActivity(), MainMenuButtonsAdapter.ReadyListener {

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var analytics: AnalyticsListener

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var categoriesStorage: LocalCategoriesStorage

    @get:StringRes
    protected open val titleId: Int = R.string.onboarding_main_buttons_title

    @get:LayoutRes
    protected open val layoutId: Int = R.layout.activity_main_menu_buttons

    @get:MenuRes
    protected open val menuId: Int = R.menu.menu_onboarding_main_buttons

    /**
     * The lookup is lazy, so the first read comes after setContentView in onCreate. A subclass
     * whose layout has no top bar overrides this.
     */
    protected open val toolbar: Toolbar by lazy {
        findViewById<TopBarLarge>(R.id.top_bar).toolbar
    }

    /**
     * Lazy, so the lateinit storage is first read when onCreate uses it, not when the activity
     * object is constructed.
     */
    private val buttonsManager by lazy {
        MainMenuButtonsManager(categoriesStorage, resources, packageName)
    }

    private val adapter by lazy { MainMenuButtonsAdapter(this) }

    /**
     * This is null until the options menu is created. Until then updateMenuState has no effect,
     * and onCreateOptionsMenu applies the stored readiness once the menu exists.
     */
    private var menu: Menu? = null
    /**
     * This is the last value the adapter reported. It is false until the first callback, so the
     * confirm item starts disabled.
     */
    private var isReady = false

    /**
     * The buttons that were selected when the screen opened, in their order.
     */
    private var initialIds: List<Long> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupToolbarWithBackButton(toolbar, getString(titleId))

        adapter.setListener(this)
        getButtonsList().adapter = adapter

        // Both groups get the same click handler, so one toggle handles any item. initialIds is
        // read from the manager on every onCreate, so a recreated screen compares against what is
        // stored, not against earlier edits.
        val selected = buttonsManager.getSelectedButtons(ICON_SIZE, ::onButtonClick)
        initialIds = selected.map { it.itemId }
        adapter.setSelectedItems(selected)
        adapter.setUnselectedItems(buttonsManager.getUnselectedButtons(ICON_SIZE, ::onButtonClick))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(menuId, menu)
        this.menu = menu
        updateMenuState()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the confirm item is handled here. Any other item goes to the base implementation.
        if (item.itemId == R.id.menu_confirm) {
            finishWithResult()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onReadyChanged(isReady: Boolean) {
        this.isReady = isReady
        updateMenuState()
    }

    /**
     * Confirming is possible once all three buttons are chosen.
     */
    protected open fun isConfirmEnabled(): Boolean = isReady

    /**
     * This runs both from readiness callbacks and after every click. Before the menu exists,
     * getConfirmMenuItem returns null and nothing is set.
     */
    protected open fun updateMenuState() {
        getConfirmMenuItem()?.isEnabled = isConfirmEnabled()
    }

    protected fun getConfirmMenuItem(): MenuItem? = menu?.findItem(R.id.menu_confirm)

    /**
     * True when the chosen buttons or their order differ from those the screen opened with.
     */
    protected fun hasChanges(): Boolean = adapter.getSelectedItems().map { it.itemId } != initialIds

    protected fun getButtonsList(): RecyclerView = findViewById(R.id.main_menu_buttons_list)

    /**
     * Saves the chosen buttons, sends them to the wallet's settings once online, and closes the screen.
     */
    protected open fun finishWithResult() {
        // The selection is stored first, and the same list is handed to the background work.
        // finish comes last, so both calls read the adapter's current items.
        buttonsManager.saveSelectedButtons(adapter.getSelectedItems())
        enqueueMainMenuButtonsWork(this, adapter.getSelectedItems(), accountProvider)
        finish()
    }

    /**
     * The item's own selected flag decides the direction. updateMenuState is called after every
     * toggle as well, not only when the adapter reports readiness.
     */
    private fun onButtonClick(item: MainMenuButtonItem2) {
        if (item.isSelected()) {
            adapter.deselectItem(item)
        } else {
            adapter.selectItem(item)
        }
        updateMenuState()
    }

    companion object {

        /**
         * Icon size the button icons are resolved for, as the wallet header asks for them.
         */
        private const val ICON_SIZE = 0

        /**
         * The intent always targets this base class, never a subclass.
         */
        @JvmStatic
        fun createIntent(context: Context, referrerInfo: ReferrerInfo?): Intent {
            return Intent(context, MainMenuButtonsActivity::class.java)
                .putExtra("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
        }
    }
}
