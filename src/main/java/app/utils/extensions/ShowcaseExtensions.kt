/*
 * Helpers over a legacy Showcase: they copy it into a builder, collect its error alerts, read its
 * fee and named fields, and wrap it in a PaymentForm. toPaymentForm prefers a stored reference for
 * the scid and builds one from the showcase only when none is stored.
 */
package app.utils.extensions

import app.dao.ShowcaseDao
import app.mapping.toShowcaseReference
import app.showcase.util.ShowcaseReferenceFactory.createShowcaseReference
import callador.ShowcaseReferenceUtils
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.showcase.legacy.Fee
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl
import ru.quasano.money.utils.extensions.findAmount
import ru.quasano.money.utils.extensions.findNamedComponents

/**
 * Copies title, form, description, money sources, errors and bonus points into a fresh builder.
 */
fun Showcase.toBuilder(): Showcase.Builder {
    return Showcase.Builder()
        .setTitle(title)
        .setForm(form)
        .setDescription(description)
        .setAllowedMoneySources(allowedMoneySources)
        .setErrors(errors)
        .setBonusPoints(bonusPoints)
}

/**
 * Joins the alerts of unnamed errors with blank lines between them; the trim drops the trailing
 * separator, and when there are no such errors the result is an empty string.
 */
fun Showcase.errorsText(): String {
    val message = StringBuilder()
    for (error in getErrors()) {
        message.append(error.alert)
        message.append("\n\n")
    }
    return message.trim().toString()
}

private fun Showcase.getErrors(): List<Showcase.ShowcaseError> {
    return errors.filter { e -> e.name == null }
}

/**
 * Null when the form has no amount or the amount has no fee.
 */
val Showcase.fee: Fee?
    get() = form.findAmount()?.fee

val Showcase.formFields: Map<String, ParameterControl>
    get() = form.findNamedComponents()

fun Showcase.toPaymentForm(
    scid: Long,
    url: String?,
    showcaseReferenceRepository: ShowcaseDao
): PaymentForm {
    val referenceEntity =
        showcaseReferenceRepository.getShowcaseReference(scid)
    val ref = referenceEntity?.toShowcaseReference()
        ?: createShowcaseReference(scid, this, url)
    return PaymentForm.Builder()
        .setType(
            when {
                // The type follows the scid: shortcut ids are checked first, then promo ids, and
                // anything else gets the generic showcase type.
                ShowcaseReferenceUtils.shortcutIds.contains(scid) -> "sbpC2B"
                ShowcaseReferenceUtils.promoIds.contains(scid) -> "sberPayQR"
                else -> "showcase"
            }
        )
        .setPrimaryText(title)
        .setPayload(ShowcaseReferenceParcelable(ref))
        .setAllowedMoneySources(allowedMoneySources)
        .create()
}
