/*
 * Shows the in-app chat screen. The intent optionally carries an initial message. onCreate injects
 * dependencies and sets up a toolbar with a back button. It then either adds a new chat fragment
 * built from the intent extras or reuses the one restored after recreation. Finally it hands that
 * fragment a freshly inflated toolbar content view.
 */
package ru.quasano.money.chatthreads

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import app.chat.di.LayoutIds
import app.chat.di.ViewActionListener
import app.chat.di.ViewIds
import analytics.ActivityResultLauncherProvider
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponent
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponentHolder
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ui.theme.BaseThemedActivity

class ChatActivity : BaseThemedActivity(), ActivityResultLauncherProvider {

    companion object {
        /**
         * The extra is added only for a non-null message, so the fragment sees no key rather than
         * a null value.
         */
        fun createIntent(context: Context, initialMessage: String?): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                if (initialMessage != null) {
                    putExtra("ru.quasano.money.extra.INITIAL_MESSAGE", initialMessage)
                }
            }
        }
    }

    override val screenName = "InAppChat"

    /**
     * Read when the activity object is constructed, before onCreate runs.
     */
    private val component: ChatThreadsFeatureComponent = ChatThreadsFeatureComponentHolder.getComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_chat)
        component.injectActivity(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarColor = ContextHelpers.e(this, c_2.f)
        }
        // The non-null assertion throws if the layout has no view with this id.
        val toolbar: TopBarDefault = findViewById<TopBarDefault>(ViewIds.top_bar)!!
        setupToolbarWithBackButton(toolbar.toolbar)
        // On a fresh start the chat fragment is created; after recreation the restored one is reused
        val childFragment: ViewActionListener? = if (savedInstanceState == null) {
            val fragment = ChatThreadsFeatureComponentHolder.getApi().getChatFactory()
                .createChatFragment(intent.extras)
                .also {
                    supportFragmentManager.beginTransaction().replace(ViewIds.container, it).commit()
                }
            fragment
        } else {
            // Yields null if the container is empty or holds a fragment that is not a
            // ViewActionListener; onViewReady is then skipped.
            supportFragmentManager.findFragmentById(ViewIds.container) as? ViewActionListener
        }

        // Passing the toolbar as parent gives the view its layout params without attaching it; the
        // next line attaches it.
        val addressView = layoutInflater.inflate(LayoutIds.chat_toolbar_content, toolbar.toolbar, false)
        toolbar.toolbar.addView(addressView)

        // Runs on every creation, since the toolbar view is newly inflated each time.
        childFragment?.onViewReady(addressView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item triggers back navigation, yet the superclass result is still returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
