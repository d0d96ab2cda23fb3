/*
 * Turns a JSON array of showcase form items into a list of legacy form components for Gson.
 * deserialize reads each item's "type" string, lets the Gson context bind the item to the matching
 * element class, and hands that element to a private converter. Each converter copies the
 * element's fields into the component's builder and casts the built result. The converters share
 * no state and can run in any order. Where they set these fields, a missing required flag becomes
 * true, a missing readonly flag becomes false, and autofill is parsed only when a value is
 * present.
 */
package ru.quasano.money.showcase.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import ru.quasano.money.core.model.Currency
import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.legacy.components.Parameter
import ru.quasano.money.showcase.legacy.components.containers.Expand
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.showcase.legacy.components.containers.Paragraph
import ru.quasano.money.showcase.legacy.components.uicontrols.AdditionalData
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount
import ru.quasano.money.showcase.legacy.components.uicontrols.Checkbox
import ru.quasano.money.showcase.legacy.components.uicontrols.Date
import ru.quasano.money.showcase.legacy.components.uicontrols.Email
import ru.quasano.money.showcase.legacy.components.uicontrols.Month
import ru.quasano.money.showcase.legacy.components.uicontrols.Number
import ru.quasano.money.showcase.legacy.components.uicontrols.Select
import ru.quasano.money.showcase.legacy.components.uicontrols.Submit
import ru.quasano.money.showcase.legacy.components.uicontrols.Tel
import ru.quasano.money.showcase.legacy.components.uicontrols.Text
import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl
import ru.quasano.money.showcase.model.ShowcaseGroupLayout
import ru.quasano.money.showcase.model.ShowcaseSelectStyle
import showcase.element.ShowcaseAdditionalDataElement
import showcase.element.ShowcaseAmountElement
import showcase.element.CheckboxElement
import showcase.element.DateElement
import showcase.element.EmailElement
import showcase.element.ExpandElement
import showcase.element.GroupElement
import showcase.element.MonthElement
import showcase.element.NumberElement
import showcase.element.ParagraphElement
import showcase.element.SelectElement
import showcase.element.SubmitElement
import showcase.element.TelElement
import showcase.element.TextAreaElement
import showcase.element.ShowcaseTextElement
import showcase.element.ShowcaseTextWithSuggestionsElement
import text.span.TextSpan

/**
 * Gson deserializer for showcase form components.
 */
class ShowcaseFormDeserializer : JsonDeserializer<List<Component>> {

    /**
     * The JSON must be an array, because Gson's asJsonArray throws for any other element. The
     * result keeps the array's order, minus any skipped items.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Component> {
        val components = mutableListOf<Component>()
        for (item in json.asJsonArray) {
            // Items that are not objects, or that have no type key, give null here and fall to the
            // else branch. Such items are dropped instead of failing the whole list.
            val type = (item as? JsonObject)?.get("type")?.asString
            // Each known type string picks both the element class used for binding and the
            // converter that builds the component. Any other string yields null.
            val component: Component? = when (type) {
                "p" -> toParagraph(context.deserialize(item, ParagraphElement::class.java))
                "group" -> toGroup(context.deserialize(item, GroupElement::class.java))
                "amount" -> toAmount(context.deserialize(item, ShowcaseAmountElement::class.java))
                "date" -> toDate(context.deserialize(item, DateElement::class.java))
                "month" -> toMonth(context.deserialize(item, MonthElement::class.java))
                "email" -> toEmail(context.deserialize(item, EmailElement::class.java))
                "number" -> toNumber(context.deserialize(item, NumberElement::class.java))
                "select" -> toSelect(context.deserialize(item, SelectElement::class.java))
                "text" -> toText(context.deserialize(item, ShowcaseTextElement::class.java))
                "expand" -> toExpand(context.deserialize(item, ExpandElement::class.java))
                "submit" -> toSubmit(context.deserialize(item, SubmitElement::class.java))
                "tel" -> toTel(context.deserialize(item, TelElement::class.java))
                "textarea" -> toTextArea(context.deserialize(item, TextAreaElement::class.java))
                "checkbox" -> toCheckbox(context.deserialize(item, CheckboxElement::class.java))
                "text_with_suggestions" -> toTextWithSuggestions(context.deserialize(item, ShowcaseTextWithSuggestionsElement::class.java))
                "additional_data" -> toAdditionalData(context.deserialize(item, ShowcaseAdditionalDataElement::class.java))
                else -> null
            }
            // Only non-null components are added, so the list may be shorter than the input. For
            // example, three items where one has type "video" give two components.
            component?.let { components.add(it) }
        }
        return components
    }

    /**
     * Like every converter here, this casts the builder's result to the concrete type, and the
     * cast throws ClassCastException if the builder yields another class. Name, value, alert, hint
     * and label go through unchanged.
     */
    private fun toAdditionalData(element: ShowcaseAdditionalDataElement): AdditionalData = AdditionalData.Builder()
        .setName(element.name)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setAlert(element.alert)
        .setHint(element.hint)
        .setLabel(element.label)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as AdditionalData

    /**
     * The currency is resolved from the element's currency code through Currency.parseAlphaCode.
     * Min, max and step become BigDecimal, nulls stay null, and fee is passed unchanged.
     */
    private fun toAmount(element: ShowcaseAmountElement): Amount = Amount.Builder()
        .setCurrency(Currency.parseAlphaCode(element.currency.currencyCode))
        .setFee(element.fee)
        .setMin(element.min?.toBigDecimal())
        .setMax(element.max?.toBigDecimal())
        .setStep(element.step?.toBigDecimal())
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setHint(element.hint)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Amount

    /**
     * Comparing with true turns both a missing and a false checked flag into false, so only an
     * explicit true starts the box checked.
     */
    private fun toCheckbox(element: CheckboxElement): Checkbox = Checkbox.Builder()
        .setChecked(element.checked == true)
        .setName(element.name)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setLabel(element.label)
        .setAlert(element.alert)
        .setHint(element.hint)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Checkbox

    /**
     * Date bounds are read with Date.VALUE_FORMAT, while Month below reuses Date.parse with
     * Month.VALUE_FORMAT, so the two differ only in the pattern of their bounds.
     */
    private fun toDate(element: DateElement): Date = Date.Builder()
        .setMin(Date.parse(element.min, Date.VALUE_FORMAT))
        .setMax(Date.parse(element.max, Date.VALUE_FORMAT))
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setHint(element.hint)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Date

    /**
     * Email, Tel and Text use the same setter chain, and all three parse their keyboard hint with
     * Text.Keyboard.parse. A null keyboardSuggest leaves the keyboard null instead of calling
     * parse.
     */
    private fun toEmail(element: EmailElement): Email = Email.Builder()
        .setPattern(element.pattern)
        .setKeyboard(element.keyboardSuggest?.let(Text.Keyboard::parse))
        .setMinLength(element.minlength)
        .setMaxLength(element.maxlength)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setHint(element.hint)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Email

    /**
     * Unlike the input controls, Expand sets no name, value, required or readonly fields. The
     * element's label becomes the container text, and its two state labels are copied as they are.
     */
    private fun toExpand(element: ExpandElement): Expand = Expand.Builder()
        .setLabelExpanded(element.labelExpanded)
        .setLabelMinimized(element.labelMinimized)
        .setComponents(element.items)
        .setText(element.label)
        .build() as Expand

    /**
     * The nested items are passed to setComponents as the element already holds them, with no
     * conversion in this method.
     */
    private fun toGroup(element: GroupElement): Group = Group.Builder()
        .setLayout(when (element.layout) {
            // Only H_BOX maps to the horizontal layout. Any other layout value, including a
            // missing one, falls back to vertical.
            ShowcaseGroupLayout.H_BOX -> Group.Layout.HORIZONTAL
            else -> Group.Layout.VERTICAL
        })
        .setComponents(element.items)
        .setText(element.label)
        .build() as Group

    /**
     * Apart from the bound pattern, this chain matches toDate step for step, so a field added to
     * one usually belongs in both.
     */
    private fun toMonth(element: MonthElement): Month = Month.Builder()
        .setMin(Date.parse(element.min, Month.VALUE_FORMAT))
        .setMax(Date.parse(element.max, Month.VALUE_FORMAT))
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setHint(element.hint)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Month

    /**
     * The numeric conversion is the same as in toAmount, without currency or fee. For example, a
     * step of 0.5 becomes BigDecimal 0.5 and a missing max stays null.
     */
    private fun toNumber(element: NumberElement): Number = Number.Builder()
        .setMin(element.min?.toBigDecimal())
        .setMax(element.max?.toBigDecimal())
        .setStep(element.step?.toBigDecimal())
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setHint(element.hint)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Number

    /**
     * Each item becomes a plain TextSpan when its href is null and a LinkSpan otherwise, in item
     * order. For example, a first item with an href and a second without give a LinkSpan followed
     * by a plain span.
     */
    private fun toParagraph(element: ParagraphElement): Paragraph = Paragraph.Builder()
        .addAll(element.items.map { if (it.href == null) TextSpan(it.label) else TextSpan.LinkSpan(it.label, it.href) })
        .setText(element.label)
        .build() as Paragraph

    /**
     * Unlike the other converters, this one keeps the builder in a local variable and builds it on
     * return.
     */
    private fun toSelect(element: SelectElement): Select {
        val builder = Select.Builder()
            .apply {
                // apply runs inside the builder chain, so all options are added in the element's
                // order before the style and the common fields are set.
                element.options.forEach {
                    // When an option has a group, it is wrapped in a new Group with only its
                    // components set, so it gets no label and the builder's default layout. An
                    // option without a group gets null.
                    addOption(Select.SelectOption(
                        it.label,
                        it.value,
                        it.group?.let { items ->
                            Group.Builder()
                                .setComponents(items)
                                .build() as Group
                        }
                    ))
                }
            }
            .setStyle(when (element.style) {
                // Only RADIO_GROUP maps to a radio group. Any other style, or a missing one,
                // becomes a spinner.
                ShowcaseSelectStyle.RADIO_GROUP -> Select.Style.RADIO_GROUP
                else -> Select.Style.SPINNER
            })
            .setValue(element.value)
            .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
            .setName(element.name)
            .setLabel(element.label)
            .setAlert(element.alert)
            .setHint(element.hint)
            .setRequired(element.required ?: true)
            .setReadonly(element.readonly ?: false)
        return builder.build() as Select
    }

    /**
     * Submit takes only label, hint, alert and the two flags. It sets no name, value or autofill.
     */
    private fun toSubmit(element: SubmitElement): Submit = Submit.Builder()
        .setLabel(element.label)
        .setHint(element.hint)
        .setAlert(element.alert)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Submit

    /**
     * This matches toEmail apart from the builder class, so keep the two chains in step when
     * adding a field.
     */
    private fun toTel(element: TelElement): Tel = Tel.Builder()
        .setPattern(element.pattern)
        .setKeyboard(element.keyboardSuggest?.let(Text.Keyboard::parse))
        .setMinLength(element.minlength)
        .setMaxLength(element.maxlength)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setHint(element.hint)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Tel

    /**
     * TextArea gets length bounds but, unlike Text, no pattern or keyboard hint.
     */
    private fun toTextArea(element: TextAreaElement): TextArea = TextArea.Builder()
        .setMaxLength(element.maxlength)
        .setMinLength(element.minlength)
        .setName(element.name)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setAlert(element.alert)
        .setHint(element.hint)
        .setLabel(element.label)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as TextArea

    /**
     * This is the base text control, and toEmail and toTel follow the same chain.
     */
    private fun toText(element: ShowcaseTextElement): Text = Text.Builder()
        .setPattern(element.pattern)
        .setKeyboard(element.keyboardSuggest?.let(Text.Keyboard::parse))
        .setMinLength(element.minlength)
        .setMaxLength(element.maxlength)
        .setValue(element.value)
        .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
        .setName(element.name)
        .setHint(element.hint)
        .setLabel(element.label)
        .setAlert(element.alert)
        .setRequired(element.required ?: true)
        .setReadonly(element.readonly ?: false)
        .build() as Text

    /**
     * Missing suggestion labels and submit fields become empty collections, while manualInputItems
     * is passed through even when it is null. The remaining setters follow the shared control
     * pattern.
     */
    private fun toTextWithSuggestions(element: ShowcaseTextWithSuggestionsElement): TextWithSuggestionsControl =
        TextWithSuggestionsControl.Builder()
            .withSuggestionsUrl(element.suggestionsUrl)
            .withSuggestionAdditionalLabels(element.suggestionAdditionalLabels ?: emptyList())
            .withSubmitFields(element.submitFields ?: emptyMap())
            .withManualInputItems(element.manualInputItems)
            .setName(element.name)
            .setValue(element.value)
            .setAutoFill(element.valueAutofill?.let(Parameter.AutoFill::parse))
            .setAlert(element.alert)
            .setHint(element.hint)
            .setLabel(element.label)
            .setRequired(element.required ?: true)
            .setReadonly(element.readonly ?: false)
            .build() as TextWithSuggestionsControl
}
