/*
 * Calls the retry callback of the fragment in the history container of the given child fragment
 * manager, if that fragment implements it.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import cashback.ui.RetryCallback
import extensions.runInTransaction
import io.you.money.R
import ru.quasano.money.historyPreview.presentation.HistoryEntryPointFragment

object UpdateHistoryAction : (FragmentManager) -> Unit {
    override fun invoke(childFragmentManager: FragmentManager) {
        childFragmentManager.runInTransaction {
            // Hard cast: the container must hold a HistoryEntryPointFragment, otherwise the cast
            // throws.
            val historyFragment = childFragmentManager.findFragmentById(
                R.id.history_container
            ) as HistoryEntryPointFragment
            (historyFragment as? RetryCallback)?.onRetry()
        }
    }
}
