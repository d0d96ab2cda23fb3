/*
 * Hosts a bottom-sheet result screen whose fragment subclasses supply through createFragment. The
 * activity shows a sheet on creation and again whenever the sheet reports onShown. It forwards the
 * sheet's dismissal to onFragmentDismissed.
 */
package ru.quasano.money.operationdetails

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import ru.quasano.money.core.extensions.clearWindowBackground
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ui.theme.BaseThemedActivity

abstract class BaseResultActivity : BaseThemedActivity(), YmBottomSheetFragment.DialogListener {

    abstract fun createFragment(manager: FragmentManager): YmBottomSheetFragment

    abstract fun onFragmentDismissed()

    protected fun showFragment() {
        withFragmentManager { manager ->
            createFragment(manager).show(manager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearWindowBackground()
        // The portrait lock is skipped only on API 26; every other version is forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        showFragment()
    }

    override fun onDismiss() {
        onFragmentDismissed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is routed to the back dispatcher, and the call still falls
        // through to the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onShown() {
        // Each callback asks createFragment for a fragment again, so createFragment may run
        // several times during one activity's life.
        withFragmentManager { manager ->
            val fragment = createFragment(manager)
            fragment.show(manager)
        }
    }
}
