/*
 * Converts a list of transfer personal-info elements into a legacy Showcase form. toForm
 * dispatches each element by its runtime type to a private extension. Each extension copies the
 * shared name, label and hint, plus any type-specific limits, into the matching control builder.
 * The results keep their input order and become the components of one Group, which serves as the
 * form of the Showcase. Each builder's build() result is cast down to the concrete control type.
 */
package transfer.ui

import ru.quasano.money.core.model.Currency
import ru.quasano.money.showcase.legacy.AmountType
import ru.quasano.money.showcase.legacy.Fee
import ru.quasano.money.showcase.legacy.ShowcaseFee
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount
import ru.quasano.money.showcase.legacy.components.uicontrols.Date
import ru.quasano.money.showcase.legacy.components.uicontrols.Email
import ru.quasano.money.showcase.legacy.components.uicontrols.Month
import ru.quasano.money.showcase.legacy.components.uicontrols.Number
import ru.quasano.money.showcase.legacy.components.uicontrols.Select
import ru.quasano.money.showcase.legacy.components.uicontrols.Tel
import ru.quasano.money.showcase.legacy.components.uicontrols.Text
import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea
import ru.quasano.money.transfers.api.model.AmountPersonalInfoElement
import ru.quasano.money.transfers.api.model.DatePersonalInfoElement
import ru.quasano.money.transfers.api.model.EmailPersonalInfoElement
import ru.quasano.money.transfers.api.model.MonthPersonalInfoElement
import ru.quasano.money.transfers.api.model.NumberPersonalInfoElement
import ru.quasano.money.transfers.api.model.PersonalInfoElement
import ru.quasano.money.transfers.api.model.SelectPersonalInfoElement
import ru.quasano.money.transfers.api.model.TelPersonalInfoElement
import ru.quasano.money.transfers.api.model.TextPersonalInfoElement
import ru.quasano.money.transfers.api.model.TextareaPersonalInfoElement

private fun AmountPersonalInfoElement.toAmountControl(): Amount {
    // The fee takes only the service and counterparty values from the element's optional fee, and
    // both are null when that fee is absent. The two other slots stay null, and the fee is typed
    // STD with AmountType.AMOUNT.
    val fee = ShowcaseFee(
        Fee.Type.STD,
        fee?.service?.value,
        fee?.counterparty?.value,
        null,
        null,
        AmountType.AMOUNT
    )
    // The currency is looked up by its alpha code; for example, a currency whose currencyCode is
    // "RUB" is parsed from that string. Min and max become BigDecimal when present and stay null
    // otherwise.
    return Amount.Builder()
        .setCurrency(Currency.parseAlphaCode(currency.currencyCode))
        .setFee(fee)
        .setMin(min?.toBigDecimal())
        .setMax(max?.toBigDecimal())
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Amount
}

private fun DatePersonalInfoElement.toDateControl(): Date {
    // Min and max strings are parsed with the Date control's own VALUE_FORMAT, so the element's
    // bounds must follow that format.
    return Date.Builder()
        .setMin(Date.parse(min, Date.VALUE_FORMAT))
        .setMax(Date.parse(max, Date.VALUE_FORMAT))
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Date
}

private fun EmailPersonalInfoElement.toEmailControl(): Email {
    return Email.Builder()
        .setPattern(pattern)
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Email
}

private fun MonthPersonalInfoElement.toMonthControl(): Month {
    // Month bounds also go through Date.parse, but with Month.VALUE_FORMAT rather than the Date
    // format.
    return Month.Builder()
        .setMin(Date.parse(min, Month.VALUE_FORMAT))
        .setMax(Date.parse(max, Month.VALUE_FORMAT))
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Month
}

private fun NumberPersonalInfoElement.toNumberControl(): Number {
    return Number.Builder()
        .setMin(min?.toBigDecimal())
        .setMax(max?.toBigDecimal())
        .setStep(step?.toBigDecimal())
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Number
}

private fun SelectPersonalInfoElement.toSelectControl(): Select {
    val builder = Select.Builder()
    // Options are added in list order, each with its label and value and null as the third
    // argument. An empty list gives a select with no options.
    options.forEach {
        builder.addOption(Select.SelectOption(it.label, it.value, null))
    }
    return builder
        .setStyle(Select.Style.SPINNER)
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Select
}

private fun TelPersonalInfoElement.toTelControl(): Tel {
    return Tel.Builder()
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Tel
}

private fun TextareaPersonalInfoElement.toTextAreaControl(): TextArea {
    return TextArea.Builder()
        .setMinLength(minLength)
        .setMaxLength(maxLength)
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as TextArea
}

private fun TextPersonalInfoElement.toTextControl(): Text {
    return Text.Builder()
        .setPattern(pattern)
        .setKeyboard(keyboardSuggest?.let { Text.Keyboard.parse(it) })
        .setMinLength(minLength)
        .setMaxLength(maxLength)
        .setName(name)
        .setLabel(label)
        .setHint(hint)
        .build() as Text
}

fun List<PersonalInfoElement>.toForm(): Showcase {
    // unsupported element types are kept as null entries
    val form = map {
        // Each of the nine element subtypes has its own mapper. The resulting list has exactly one
        // entry per input element, at the same index.
        when (it) {
            is TextPersonalInfoElement -> it.toTextControl()
            is TextareaPersonalInfoElement -> it.toTextAreaControl()
            is NumberPersonalInfoElement -> it.toNumberControl()
            is DatePersonalInfoElement -> it.toDateControl()
            is MonthPersonalInfoElement -> it.toMonthControl()
            is AmountPersonalInfoElement -> it.toAmountControl()
            is EmailPersonalInfoElement -> it.toEmailControl()
            is TelPersonalInfoElement -> it.toTelControl()
            is SelectPersonalInfoElement -> it.toSelectControl()
            else -> null
        }
    }
    // The mapped list goes to Group.Builder unfiltered, so any null entries reach the group's
    // components.
    return Showcase.Builder()
        .setForm(Group.Builder().setComponents(form).build() as Group)
        .setTitle("")
        .create()
}
