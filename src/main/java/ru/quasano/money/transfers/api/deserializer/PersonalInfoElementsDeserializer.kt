/*
 * Turns a JSON array of form elements into a list of concrete PersonalInfoElement subclasses. For
 * each element, the "type" field is read first as a PersonalInfoElementType through the context.
 * That value picks the class the whole element is then deserialized into. Elements whose type
 * matches none of the listed branches become null and are dropped by mapNotNull, so the result can
 * be shorter than the input.
 */
package ru.quasano.money.transfers.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.quasano.money.transfers.api.model.AmountPersonalInfoElement
import ru.quasano.money.transfers.api.model.DatePersonalInfoElement
import ru.quasano.money.transfers.api.model.EmailPersonalInfoElement
import ru.quasano.money.transfers.api.model.MonthPersonalInfoElement
import ru.quasano.money.transfers.api.model.NumberPersonalInfoElement
import ru.quasano.money.transfers.api.model.PersonalInfoElement
import ru.quasano.money.transfers.api.model.PersonalInfoElementType
import ru.quasano.money.transfers.api.model.SelectPersonalInfoElement
import ru.quasano.money.transfers.api.model.TelPersonalInfoElement
import ru.quasano.money.transfers.api.model.TextPersonalInfoElement
import ru.quasano.money.transfers.api.model.TextareaPersonalInfoElement

class PersonalInfoElementsDeserializer : JsonDeserializer<List<PersonalInfoElement>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<PersonalInfoElement>? {
        // asJsonArray throws when the JSON is not an array, so the ?. only covers a null return;
        // an empty array gives an empty list, and the declared return type allows null.
        return json.asJsonArray?.let { jsonArray ->
            jsonArray.mapNotNull { element ->
                val tyoe = context.deserialize<PersonalInfoElementType>(
                    (element as JsonElement)
                        .asJsonObject
                        .get("type"),
                    PersonalInfoElementType::class.java
                )

                // Each branch passes the whole element, including its "type" field, to the context
                // together with the concrete class. Adding a new PersonalInfoElementType value
                // therefore needs its own branch here, or elements of that type are silently
                // skipped.
                when (tyoe) {
                    PersonalInfoElementType.TEXT -> context.deserialize(
                        element,
                        TextPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.TEXT_AREA -> context.deserialize(
                        element,
                        TextareaPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.NUMBER -> context.deserialize(
                        element,
                        NumberPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.DATE -> context.deserialize(
                        element,
                        DatePersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.MONTH -> context.deserialize(
                        element,
                        MonthPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.AMOUNT -> context.deserialize(
                        element,
                        AmountPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.EMAIL -> context.deserialize(
                        element,
                        EmailPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.TEL -> context.deserialize(
                        element,
                        TelPersonalInfoElement::class.java
                    )
                    PersonalInfoElementType.SELECT -> context.deserialize(
                        element,
                        SelectPersonalInfoElement::class.java
                    )
                    else -> null
                }
            }
        }
    }

}
