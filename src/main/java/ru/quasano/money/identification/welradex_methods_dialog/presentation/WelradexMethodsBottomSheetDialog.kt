package ru.quasano.money.identification.welradex_methods_dialog.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContent
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItem
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemIconType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemMethodType
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

/**
 * Bottom sheet listing the identification methods of the content (one row per item, icon and
 * text); a tap on a row reports the chosen method to the [DialogListener] and closes the sheet.
 *
 * The listener is the parent fragment that showed the sheet through its child fragment manager,
 * or else the host activity.
 */
class WelradexMethodsBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    /**
     * Receives the method the user picked.
     */
    interface DialogListener {

        fun onEsiaMethodSelected()

        fun onFnsMethodSelected()
    }

    private val listener: DialogListener?
        get() = parentFragment as? DialogListener ?: activity as? DialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val content = requireNotNull(
            requireArguments().getParcelable<WelradexMethodsBottomSheetDialogContent>(KEY_CONTENT)
        )
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            content.itemsList.forEach { item ->
                addView(
                    createItemView(item),
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    private fun createItemView(item: WelradexMethodsBottomSheetDialogContentItem): View =
        ItemIconView(requireContext()).apply {
            title = getString(item.textRes)
            val drawable = AppCompatResources.getDrawable(requireContext(), item.iconRes)
            // Vector icons take the list's icon tint; images are shown as they are.
            when (item.iconType) {
                WelradexMethodsBottomSheetDialogContentItemIconType.ICON_VECTOR -> icon = drawable
                WelradexMethodsBottomSheetDialogContentItemIconType.ICON_IMAGE -> leftImage = drawable
            }
            setOnClickListener { onMethodClick(item.methodType) }
        }

    private fun onMethodClick(methodType: WelradexMethodsBottomSheetDialogContentItemMethodType) {
        when (methodType) {
            WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_ESIA -> listener?.onEsiaMethodSelected()
            WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_FNS -> listener?.onFnsMethodSelected()
        }
        dismiss()
    }

    companion object {

        private const val KEY_CONTENT = "WelradexMethodsContent"

        private const val TAG = "WelradexMethodsBottomSheetDialog"

        /**
         * Shows the sheet with [content] unless one is already shown in [manager].
         */
        fun show(manager: FragmentManager, content: WelradexMethodsBottomSheetDialogContent) {
            if (manager.findFragmentByTag(TAG) != null) {
                return
            }
            WelradexMethodsBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONTENT, content)
                }
            }.show(manager, TAG)
        }
    }
}
