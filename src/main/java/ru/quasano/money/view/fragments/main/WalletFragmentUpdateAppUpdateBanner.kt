package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import ru.quasano.money.migration_update.MigrationUpdateBottomSheetDialog

private object UpdateAppUpdateBanner : (FragmentManager) -> Unit {
    /**
     * Showing the update dialog is left to MigrationUpdateBottomSheetDialog. This only supplies the fragment
     * manager.
     */
    override fun invoke(fragmentManager: FragmentManager) {
        MigrationUpdateBottomSheetDialog().show(fragmentManager)
    }
}
