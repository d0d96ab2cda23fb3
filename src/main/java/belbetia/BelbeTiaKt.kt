package belbetia

import android.content.res.Resources
import app.feature.belbetia.CardCode
import app.feature.belbetia.BelbeTiaContent
import app.feature.belbetia.BelbeTiaViewEntity
import androidx.annotation.StringRes
import resource.ids.StyleIds
import ru.quasano.money.cards.belbeTia.domain.CardParameterType
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

/**
 * Replaces the message, action and click listener each time, so a rebound view never keeps an
 * earlier handler.
 */
internal fun InformerAlertView.bindInformerAlert(
    message: CharSequence,
    action: String?,
    onClick: () -> Unit
) = apply {
    setMessage(message)
    setAction(action)
    setActionClickListener {
        onClick.invoke()
    }
}

/**
 * A null or blank value shows fallbackValue in the second style, so missing data looks different
 * from real data.
 */
internal fun ItemDataView.bindItemValue(
    value: String?,
    fallbackValue: String? = null
) = apply {
    if (value.isNullOrBlank()) {
        setValue(fallbackValue)
        setValueAppearance(StyleIds.secondStyleId)
    } else {
        setValue(value)
        setValueAppearance(StyleIds.firstStyleId)
    }
}

/**
 * Pairs the entered secure code with the caller's code type; the content itself does not pick the
 * type.
 */
internal fun BelbeTiaContent.toCodeInput(
    codeType: CodeType
): CardCode = CardCode(
    code = secureCode.value,
    codeType = codeType
)

/**
 * Copies only PAN, expiry and holder name; the secure code is left out.
 */
internal fun BelbeTiaContent.toRequisitesData(): BelbeTiaViewEntity =
    BelbeTiaViewEntity(
        pan = requisites.panNumber,
        expired = requisites.expiredDate,
        holderName = requisites.holderName
    )

/**
 * The exhaustive when makes a new parameter type fail to compile until it gets a title.
 */
internal fun CardParameterType.getParameterTitle(
    resources: Resources
): String = when (this) {
    CardParameterType.PAN -> resources.getString(StringRes.paramOfCardNumber)
    CardParameterType.EXPIRED -> resources.getString(StringRes.paramOfExpired)
    CardParameterType.HOLDER_NAME -> resources.getString(StringRes.paramOfHolderName)
    CardParameterType.SECURE_CODE -> resources.getString(StringRes.paramOfSecureCode)
}

/**
 * Returns a string resource id, not text, so the caller resolves it against its own resources.
 */
internal fun CodeType.getCodeTitleRes(): Int = when (this) {
    CodeType.CVC -> StringRes.codeCvcMessage
    CodeType.CVV -> StringRes.codeCvvMessage
    CodeType.CVP -> StringRes.codeCvpMessage
}
