/*
 * Turns the view model's ProfileScreenState stream into the menu list that UserProfileAdapter
 * shows. items is a LiveData mapped from viewModel.state, so each new state rebuilds the whole
 * list through buildItems. The list always opens with ProfileEmptyItem, followed by one untagged
 * menu row for each entry in screenState.states, in the same order. Each ScreenState subtype picks
 * a fixed title, icon and navigation call.
 */
package ru.quasano.money.profile.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.screen.state.ScreenState
import io.you.money.R
import profile.menu.ProfileMenuItem
import profile.menu.ProfileMenuItem.ProfileEmptyItem
import profile.menu.ProfileMenuItem.ProfileMenuAction.ProfileMenuItemWithoutTag
import ru.quasano.money.profile.domain.ProfileScreenState
import ru.quasano.money.profile.domain.UserProfileViewModel

class UserProfilePresentation(
    viewModel: UserProfileViewModel,
    private val navigation: UserProfileNavigation
) {

    /**
     * Built once at construction; the map calls buildItems for each value the source emits while
     * the result is observed.
     */
    private val state: LiveData<List<ProfileMenuItem>> = viewModel.state.map { buildItems(it) }

    val items: LiveData<List<ProfileMenuItem>>
        get() = state

    private fun buildItems(screenState: ProfileScreenState): List<ProfileMenuItem> {
        val items = arrayListOf<ProfileMenuItem>()
        // The empty item always sits at position 0, where the adapter shows it as the status
        // block; for example, a state with two entries in states gives a list of three.
        items += ProfileEmptyItem
        items += screenState.states.map { it.toProfileMenuItem() }
        return items
    }

    private fun ScreenState.toProfileMenuItem(): ProfileMenuItemWithoutTag {
        // Each subtype maps to exactly one row, so repeated entries in states give repeated rows.
        // Each lambda holds navigation and runs only when its row is tapped, never while the list
        // is built.
        return when (this) {
            is ScreenState.Error -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_personal_data,
                    R.drawable.ic_document_m
                ) {
                    navigation.openSystemSettings()
                }
            }

            is ScreenState.Content -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_liked_cards,
                    R.drawable.ic_linked_card
                ) {
                    navigation.openGalvaRen()
                }
            }

            is ScreenState.Loading -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_fines_settings,
                    R.drawable.ic_fines_m
                ) {
                    navigation.openFines()
                }
            }

            is ScreenState.Offline -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_additional_settings,
                    R.drawable.ic_user_profile_menu_settings
                ) {
                    navigation.launchSettings()
                }
            }

            is ScreenState.Empty -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_exit,
                    R.drawable.ic_user_profile_menu_exit
                ) {
                    navigation.showLogoutDialog()
                }
            }

            is ScreenState.Initial -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_business_card,
                    R.drawable.ic_business_card
                ) {
                    navigation.openBusinessCard()
                }
            }

            is ScreenState.Refreshing -> {
                ProfileMenuItemWithoutTag(
                    R.string.user_profile_item_qr_scan,
                    R.drawable.ic_qr_m
                ) {
                    navigation.onQrScannerClicked()
                }
            }
        }
    }
}
