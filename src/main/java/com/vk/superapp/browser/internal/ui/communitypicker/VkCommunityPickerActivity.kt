/*
 * Lists the groups passed in by the caller, lets the user pick one, confirms the choice in a
 * bottom sheet and returns the group id with a push flag as the activity result. Rows come from
 * the "groups" extra that createIntent writes. Each tap goes through the presenter, which either
 * shows a toast or calls showAddGroupDialog. Both confirmation paths end in returnPickedGroup.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.ui.VkAuthToolbar
import com.vk.core.extensions.toArrayList
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.palette.PaletteColors
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.R
import com.vk.superapp.ext.ensureThemed

internal class VkCommunityPickerActivity : AppCompatActivity(), CommunityPickerView {

    /**
     * The presenter only stores this reference and calls it on row taps, which happen after
     * onCreate, so creating it during field initialization is enough.
     */
    private val presenter = CommunityPickerPresenter(this)

    override fun showAddGroupDialog(appsGroupsContainer: AppsGroupsContainer) {
        // HIDDEN offers no push choice, so the plain modal is used and the returned push flag is
        // always false; every other state goes to the custom sheet with the checkbox.
        if (appsGroupsContainer.pushCheckboxState == AppsGroupsContainer.CheckboxState.HIDDEN) {
            ModalBottomSheet.Builder(this).apply {
                ensureThemed()
                setIcon(BrowserDrawables.ic_vkclips_24, BrowserAttrs.accentColor)
                setTitle(getString(BrowserStrings.vk_app_picker_dialog_title, appsGroupsContainer.group.name))
                setPositiveButton(getString(BrowserStrings.vk_apps_add)) {
                    returnPickedGroup(appsGroupsContainer.group, false)
                }
                setNegativeButton(getString(BrowserStrings.vk_apps_cancel_request)) {}
                needRightAlign(true)
                show()
            }
        } else {
            showGroupSheet(appsGroupsContainer)
        }
    }

    private fun showGroupSheet(container: AppsGroupsContainer) {
        val content = layoutInflater.inflate(R.layout.bsdlg_community_picker_content, null)

        val sendPushCheckBox = content.findViewById<CheckBox>(R.id.should_send_push_checkbox)

        // DISABLE greys the option out (label at 0.4 alpha), unchecks it and locks it, so the
        // result carries false; AVAILABLE starts checked but the user can clear it; other states
        // keep the checkbox as inflated.
        when (container.pushCheckboxState) {
            AppsGroupsContainer.CheckboxState.DISABLE -> {
                content.findViewById<TextView>(R.id.text)?.alpha = 0.4f
                sendPushCheckBox.isChecked = false
                sendPushCheckBox.isEnabled = false
            }
            AppsGroupsContainer.CheckboxState.AVAILABLE -> sendPushCheckBox.isChecked = true
            else -> Unit
        }
        content.findViewById<TextView>(R.id.subtitle).text = getString(BrowserStrings.vk_app_picker_dialog_title, container.group.name)

        val sheet = BottomSheetDialog(this, R.style.VkuiLightTheme_BottomSheetStyle)
        sheet.setContentView(content)

        content.findViewById<TextView>(R.id.action_no).setOnClickListener {
            sheet.dismiss()
        }

        content.findViewById<TextView>(R.id.action_yes).setOnClickListener {
            // The checkbox is read at tap time, so the flag is whatever the user left it at.
            returnPickedGroup(container.group, sendPushCheckBox.isChecked)
            sheet.dismiss()
        }
        // Expand the sheet fully and cap its width on wide screens
        sheet.setOnShowListener {
            // This runs once the dialog is shown, when the sheet view has a measured height to
            // copy into peekHeight.
            val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                sheet.behavior.peekHeight = bottomSheet.height
                sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                if (Screen.width() > SHEET_MAX_WIDTH) {
                    bottomSheet.layoutParams.width = SHEET_MAX_WIDTH
                }
                // Changing layoutParams in place does not trigger a layout pass, so the parent is
                // asked to lay out again for the new width to apply.
                bottomSheet.parent.requestLayout()
            }
        }
        sheet.show()
    }

    /**
     * The caller reads "picked_group_id" and "should_send_push" from the result intent, and
     * finish() hands control back to it.
     */
    fun returnPickedGroup(group: WebGroup, shouldSendPush: Boolean) {
        val intent = Intent()
        intent.putExtra("picked_group_id", group.id)
        intent.putExtra("should_send_push", shouldSendPush)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showGroupUnavailable() {
        Toast.makeText(this, BrowserStrings.vk_group_unavailable_msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the window and the
        // inflated views use it.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bsdlg_community_picker)

        findViewById<VkAuthToolbar>(R.id.auth_toolbar).apply {
            setNavigationIcon(PaletteColors.getTintedDrawable(context, BrowserDrawables.ic_cancel_24, BrowserAttrs.accentColor))
            setNavigationContentDescription(getString(BrowserStrings.vk_identifier_cancel))
            setNavigationOnClickListener { onBackPressed() }
        }

        // A missing extras bundle or key yields an empty list, so the screen shows no rows.
        val groups = intent.extras?.getParcelableArrayList<AppsGroupsContainer>("groups").orEmpty()
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@VkCommunityPickerActivity)
            // Row taps go straight to the presenter, which answers through showGroupUnavailable or
            // showAddGroupDialog.
            adapter = GroupsAdapter(groups, presenter::pickGroup)
        }
    }

    companion object {

        /**
         * Computed once, when the companion is first used; showGroupSheet compares Screen.width()
         * against it and narrows the sheet to this width.
         */
        private val SHEET_MAX_WIDTH = Screen.dp(480f)

        /**
         * The list is copied into an ArrayList because the extra API requires one, and the
         * "groups" key must match the key that onCreate reads.
         */
        fun createIntent(context: Context, groups: List<AppsGroupsContainer>): Intent {
            return Intent(context, VkCommunityPickerActivity::class.java)
                .putParcelableArrayListExtra("groups", groups.toArrayList())
        }
    }

    class GroupsAdapter(
        private val items: List<AppsGroupsContainer>,
        private val onGroupContainerClickListener: (AppsGroupsContainer) -> Unit
    ) : RecyclerView.Adapter<GroupViewHolder>() {

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            return GroupViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.bsdlg_community_picker_item, parent, false),
                onGroupContainerClickListener,
            )
        }
    }

    class GroupViewHolder(
        itemView: View,
        onGroupContainerClickListener: (AppsGroupsContainer) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is null until the first bind, so a tap before binding does nothing; binding a
         * reused holder replaces it, so a tap reports the row that is currently shown.
         */
        private var boundGroup: AppsGroupsContainer? = null

        private val nameView = itemView.findViewById<TextView>(R.id.text)
        private val descriptionView = itemView.findViewById<TextView>(R.id.description)
        /**
         * Created once per holder and attached to the icon frame in init; bind only reloads the
         * photo into it.
         */
        private val avatarController: VKImageController<View> = SuperappBridges.image.getViewImageLoader().create(itemView.context)
        private val avatarOptions = VKImageController.ImageControllerOptions(isCircle = true)

        init {
            itemView.setOnClickListener {
                boundGroup?.let(onGroupContainerClickListener)
            }
            itemView.findViewById<FrameLayout>(R.id.icon).addView(avatarController.view)
        }

        fun bind(item: AppsGroupsContainer) {
            boundGroup = item

            avatarController.load(item.group.photo, avatarOptions)
            nameView.text = item.group.name
            descriptionView.text = item.installDescription
        }
    }
}
