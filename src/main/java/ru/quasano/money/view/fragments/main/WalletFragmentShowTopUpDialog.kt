/*
 * Opens the top-up curtain bottom sheet for the given transfer options, passing
 * R.id.balance_view_amount along. It returns the CurtainBottomSheetFragment that show produces to
 * the caller.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import io.you.money.R
import ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment
import ru.quasano.money.transfers.api.model.TransferOption

internal class ShowTopUpDialog(
    private val options: List<TransferOption>
) :
    (FragmentManager) -> CurtainBottomSheetFragment {
    override fun invoke(fragmentManager: FragmentManager): CurtainBottomSheetFragment =
        CurtainBottomSheetFragment.show(
            fragmentManager,
            options,
            R.id.balance_view_amount
        )
}
