/*
 * Shows a bottom sheet offering male and female, marks the gender passed in, and reports the
 * user's pick through onGenderSelected. The adapter built in show gets GenderItemAdapter as its
 * binder and GenderSelectionListener as its click listener, and both hold this chooser. On a
 * click, the listener maps the item back to a gender, then dismisses the sheet through the stored
 * bottomSheet and clears it.
 */
package com.vk.auth.entername

import android.content.Context
import android.view.LayoutInflater
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.core.api.models.VkGender

internal class GenderChooser(
    val context: Context,
    private val onGenderSelected: (gender: VkGender) -> Unit,
    selected: VkGender
) {

    /**
     * These items are built once at construction, so the mark reflects the gender given then, not
     * later picks.
     */
    private val items = listOf(
        createGenderItem(VkGender.MALE, selected),
        createGenderItem(VkGender.FEMALE, selected)
    )

    var bottomSheet: ModalBottomSheet? = null

    private fun createGenderItem(gender: VkGender, selectedGender: VkGender): MenuBottomSheetAction {
        // The id and ordinal both hold gender.id. Only the item equal to selectedGender gets an
        // icon; the other gets resource id 0.
        return MenuBottomSheetAction(
            id = gender.id,
            iconResId = if (selectedGender == gender) AuthColors.selectedIcon else 0,
            nameResId = if (gender == VkGender.MALE) AuthStrings.genderMale else AuthStrings.genderFemale,
            ordinal = gender.id
        )
    }

    fun notifyGenderSelected(item: MenuBottomSheetAction) {
        // id holds gender.id, so the id maps back to the same VkGender.
        onGenderSelected(VkGender.fromId(item.id))
    }

    fun show() {
        val adapter = ModalAdapter
            .Builder<MenuBottomSheetAction>()
            .setLayout(AuthLayouts.actionItem, LayoutInflater.from(context))
            .setBinder(GenderItemAdapter(this))
            .setClickListener(GenderSelectionListener(this))
            .build()
        adapter.setItems(items)

        bottomSheet = ModalBottomSheet.Builder(context)
            .setAdapter(adapter)
            .show("choose_gender")
    }

    companion object

}
