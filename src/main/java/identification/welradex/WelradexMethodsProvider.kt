package identification.welradex

import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContent

/**
 * Provides the content for the welradex methods bottom sheet.
 */
interface WelradexMethodsProvider {

    val content: WelradexMethodsBottomSheetDialogContent
}
