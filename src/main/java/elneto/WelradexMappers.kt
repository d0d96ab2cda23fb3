/*
 * Converts the dialog content item's enums into the WelradexItemModel enums, and converts method
 * types back for the dialog; icon types are converted only toward the item model. Each conversion
 * is a when expression over an enum, so it must cover every constant, and a constant added to
 * either source enum fails compilation until a branch is added.
 */
package elneto

import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexItemModelMethodType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItem
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemMethodType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexItemModelIconType
import ru.quasano.money.identification.welradex_methods_dialog.domain.WelradexMethodsBottomSheetDialogContentItemIconType

/**
 * Maps TYPE_ESIA to METHOD_ESIA and TYPE_FNS to METHOD_FNS, the reverse of the method conversion
 * inside toItemModel.
 */
fun WelradexItemModelMethodType.toDialogMethodType(): WelradexMethodsBottomSheetDialogContentItemMethodType {
    return when (this) {
        WelradexItemModelMethodType.TYPE_ESIA ->
            WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_ESIA
        WelradexItemModelMethodType.TYPE_FNS ->
            WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_FNS
    }
}

fun WelradexMethodsBottomSheetDialogContentItem.toItemModel(): WelradexItemModel {
    // These locals shadow the receiver's properties, so later uses of methodType and iconType in
    // this function mean the converted values.
    val methodType = when (methodType) {
        WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_ESIA ->
            WelradexItemModelMethodType.TYPE_ESIA
        WelradexMethodsBottomSheetDialogContentItemMethodType.METHOD_FNS ->
            WelradexItemModelMethodType.TYPE_FNS
    }
    val iconType = when (iconType) {
        WelradexMethodsBottomSheetDialogContentItemIconType.ICON_VECTOR ->
            WelradexItemModelIconType.TYPE_VECTOR
        WelradexMethodsBottomSheetDialogContentItemIconType.ICON_IMAGE ->
            WelradexItemModelIconType.TYPE_IMAGE
    }
    // iconRes and textRes pass through from the receiver unchanged.
    return WelradexItemModel(iconRes, textRes, methodType, iconType)
}
