package ru.quasano.money.informer.presentation

import androidx.fragment.app.FragmentManager
import informer.toPromoContent
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment
import ru.quasano.money.informer.domain.InformerModel

/**
 * Shows the emergency alert of a support informer as a design-system popup. Only SUPPORT
 * informers may be passed; [toPromoContent] casts the model to a support informer.
 */
internal object SupportPopupDialog {

    fun show(manager: FragmentManager, informerModel: InformerModel): PopupDialogFragment =
        PopupDialogFragment.show(manager, toPromoContent(informerModel))
}
