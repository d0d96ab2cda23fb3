/*
 * Lays out the sub-app migration screen: a title, a scrollable list of migrated sub-apps, a
 * fast-login block and a top shadow. The init block inflates the layout into this vertical
 * LinearLayout and wires up the list adapter and a scroll listener. The public setters then push
 * callbacks, user info, items and the app name into those child views. setUnderlayVisible switches
 * the fast-login block between two looks.
 */
package com.vk.auth.ui.subapp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.ClientStrings
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.ui.fastlogin.VkFastLoginNoNeedDataUserInfo
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.core.extensions.setTopMargin
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.auth.VkAuthSubAppInfoItem
import com.vk.superapp.utils.styledSak

class VkSubAppMigrationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx.styledSak(), attrs, defStyleAttr) {

    private val adapter = SubAppMigrationAdapter()
    private val titleView: TextView
    private val fastLoginView: VkFastLoginView
    private val shadowView: ImageView
    private val underlayContainer: View

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot set to true puts the layout's children directly into this
        // view, and it must run before the findViewById lookups below.
        LayoutInflater.from(context).inflate(Layouts.sub_app_migration_view, this, true)

        val recyclerView = findViewById<RecyclerView>(Ids.migration_items)
        recyclerView.adapter = adapter

        titleView = findViewById(Ids.title)
        fastLoginView = findViewById(Ids.fast_login_view)
        shadowView = findViewById(Ids.migration_shadow)

        val scrollView = findViewById<NestedScrollView>(Ids.migration_scroll_view)
        underlayContainer = findViewById(Ids.underlay_container)

        // A direction of -1 asks whether the view can still scroll up; at the top it cannot, so
        // the shadow starts hidden.
        setShadowVisible(!scrollView.canScrollVertically(-1))
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            setShadowVisible(scrollY <= 0)
        })
    }

    fun setFastLoginViewCallback(callback: VkFastLoginView.Callback) {
        fastLoginView.setCallback(callback)
    }

    fun setOnConsentClickListener(callback: () -> Unit) {
        // This replaces any listener set earlier on the terms link.
        fastLoginView.termsMore.setOnClickListener { callback() }
    }

    fun setShortUserInfo(userInfo: VkFastLoginNoNeedDataUserInfo) {
        fastLoginView.setNoNeedData(userInfo)
    }

    /**
     * Each item keeps its title and gets its icon from SubAppIconMapper, and the result replaces
     * the whole list on screen.
     */
    fun setSubAppMigrationItems(items: List<VkAuthSubAppInfoItem>) {
        val migrationItems = items.map { item ->
            SubAppMigrationAdapter.MigrationInfoItem(
                title = item.title,
                iconId = SubAppIconMapper.iconResFor(item)
            )
        }
        adapter.setMigrationItems(migrationItems)
    }

    fun setSubAppName(appName: String) {
        titleView.text = context.getString(ClientStrings.sub_app_migration_title, appName)
    }

    fun setUnderlayVisible(isVisible: Boolean) {
        underlayContainer.setVisibleOrGone(isVisible)

        fastLoginView.setNiceBackgroundEnabled(isVisible)
        fastLoginView.infoHeader.setVisibleOrGone(!isVisible)

        // With the underlay shown, a -16dp top margin pulls the fast-login block up over it and
        // the block's own header is hidden. Otherwise the header comes back and the margin is
        // +16dp.
        if (isVisible) {
            fastLoginView.setTopMargin(Screen.dp(-16))
        } else {
            fastLoginView.setTopMargin(Screen.dp(16))
        }
    }

    // The shadow is hidden while the content is scrolled to the top.
    private fun setShadowVisible(isScrollTop: Boolean) {
        shadowView.isVisible = !isScrollTop
    }
}
