package cashback.ui

import androidx.fragment.app.FragmentManager

// No-op.
internal fun checkFragmentManager(fragmentManager: FragmentManager) {
}
