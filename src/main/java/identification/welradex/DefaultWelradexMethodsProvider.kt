/*
 * Supplies the bottom-sheet content for choosing a welradex method as a hardcoded two-item list,
 * with no inputs or state. Each item pairs an icon and a title from shared identification
 * resources with a method type and an icon type that tells how the icon is drawn.
 */
package identification.welradex

import identification.ui.IdentificationTitles
import identification.ui.WelradexIcons
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContent
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItem
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemIconType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemMethodType

/**
 * Fixed list of welradex methods: ESIA comes first, then FNS.
 */
class DefaultWelradexMethodsProvider : WelradexMethodsProvider {

    /**
     * This is a custom getter, so every read builds a new content object and list. Callers receive
     * the items in list order, and ESIA's icon is marked as an image while FNS's is marked as
     * vector.
     */
    override val content: WelradexMethodsBottomSheetDialogContent
        get() = WelradexMethodsBottomSheetDialogContent(
            listOf(
                WelradexMethodsBottomSheetDialogContentItem(
                    WelradexIcons.esiaIcon,
                    IdentificationTitles.esiaTitle,
                    WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_ESIA,
                    WelradexMethodsBottomSheetDialogContentItemIconType.ICON_IMAGE
                ),
                WelradexMethodsBottomSheetDialogContentItem(
                    WelradexIcons.fnsIcon,
                    IdentificationTitles.fnsTitle,
                    WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_FNS,
                    WelradexMethodsBottomSheetDialogContentItemIconType.ICON_VECTOR
                )
            )
        )
}
