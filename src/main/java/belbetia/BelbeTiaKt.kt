/*
 * Binds card-detail values into widgets and maps card content and enum cases to display text or
 * resource ids. Each widget binder returns its receiver through apply, so calls can be chained on
 * one view.
 */
package belbetia

import android.content.res.Resources
import app.feature.belbetia.CardCode
import app.feature.belbetia.BelbeTiaContent
import app.feature.belbetia.BelbeTiaViewEntity
import valrinia.R
import resource.ids.StyleIds
import ru.quasano.money.cards.belbeTia.domain.CardParameterType
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

internal fun InformerAlertView.bindInformerAlert(
    message: CharSequence,
    action: String?,
    onClick: () -> Unit
) = apply {
    setMessage(message)
    setAction(action)
    // The lambda is captured here and only runs on each action click, not at bind time.
    setActionClickListener {
        onClick.invoke()
    }
}

internal fun ItemDataView.bindItemValue(
    value: String?,
    fallbackValue: String? = null
) = apply {
    // Null, empty or whitespace-only values show the fallback in the second style; for example "
    // " shows the fallback, while "1234" shows itself in the first style.
    if (value.isNullOrBlank()) {
        setValue(fallbackValue)
        setValueAppearance(StyleIds.secondStyleId)
    } else {
        setValue(value)
        setValueAppearance(StyleIds.firstStyleId)
    }
}

/**
 * Only the secure code is copied from the content; the code type comes from the caller.
 */
internal fun BelbeTiaContent.toCodeInput(
    codeType: CodeType
): CardCode = CardCode(
    code = secureCode.code,
    codeType = codeType
)

internal fun BelbeTiaContent.toRequisitesData(): BelbeTiaViewEntity =
    BelbeTiaViewEntity(
        pan = requisites.pan,
        expired = requisites.expired,
        holderName = requisites.holderName
    )

/**
 * The when is exhaustive, so a new CardParameterType case will not compile until it gets a title
 * here.
 */
internal fun CardParameterType.getParameterTitle(
    resources: Resources
): String = when (this) {
    CardParameterType.PAN -> resources.getString(R.string.param_of_card_number)
    CardParameterType.EXPIRED -> resources.getString(R.string.param_of_expired)
    CardParameterType.HOLDER_NAME -> resources.getString(R.string.param_of_holder_name)
    CardParameterType.SECURE_CODE -> resources.getString(R.string.param_of_secure_code)
}

/**
 * Returns a string resource id rather than text, leaving resolution to the caller.
 */
internal fun CodeType.getCodeTitleRes(): Int = when (this) {
    CodeType.CVC -> R.string.code_cvc_message
    CodeType.CVV -> R.string.code_cvv_message
    CodeType.CVP -> R.string.code_cvp_message
}
