package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import appupdate.AppUpdateDialog

private object UpdateAppUpdateBanner : (FragmentManager) -> Unit {
    /**
     * Showing the update dialog is left to AppUpdateDialog. This only supplies the fragment
     * manager.
     */
    override fun invoke(fragmentManager: FragmentManager) {
        AppUpdateDialog.show(fragmentManager)
    }
}
