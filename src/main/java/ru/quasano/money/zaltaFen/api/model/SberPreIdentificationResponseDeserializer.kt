/*
 * Builds a SberPreIdentificationResponse from a raw JSON object by reading process.stage first,
 * then deserialising the whole process object into the class for that stage. A recognised stage
 * wins over any top-level error field. Without one, an error object becomes
 * SberPreIdentificationProcessError, and anything else becomes
 * SberPreIdentificationProcessUnknown. Every nested read goes through the Gson context, so any
 * adapters Gson has for the stage enum, Error and the process classes apply.
 */
package ru.quasano.money.zaltaFen.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import zaltafen.preidentification.Error
import zaltafen.preidentification.SberPreIdentificationProcessAbort
import zaltafen.preidentification.SberPreIdentificationProcessComplete
import zaltafen.preidentification.SberPreIdentificationProcessError
import zaltafen.preidentification.SberPreIdentificationProcessFillingAddress
import zaltafen.preidentification.SberPreIdentificationProcessFillingAdditionalData
import zaltafen.preidentification.SberPreIdentificationProcessRedirect
import zaltafen.preidentification.SberPreIdentificationProcessReturn
import zaltafen.preidentification.SberPreIdentificationProcessUnknown
import zaltafen.preidentification.SberPreIdentificationResponse
import java.lang.reflect.Type

class SberPreIdentificationResponseDeserializer : JsonDeserializer<SberPreIdentificationResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SberPreIdentificationResponse {
        // The top level must be a JSON object, otherwise asJsonObject throws.
        val jsonObject = json.asJsonObject
        // An absent process key leaves this null rather than failing, so the stage lookup below
        // also receives null.
        val processObject: JsonObject? = jsonObject.get("process")?.asJsonObject

        // Gson returns null for a null element or for a stage string matching no @SerializedName;
        // for example {"process":{"stage":"Paused"}} gives null and skips every stage branch.
        val stage: SberPreIdentificationProcessStage? = context.deserialize(
            processObject?.get("stage"),
            SberPreIdentificationProcessStage::class.java
        )

        // Stage branches come before the error check, so
        // {"process":{"stage":"Complete"},"error":{...}} yields a Complete process and the error
        // is ignored; the stages UNKNOWN and ERROR fall through to the later cases.
        return when {
            stage == SberPreIdentificationProcessStage.REDIRECT -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessRedirect::class.java
                )
            )

            stage == SberPreIdentificationProcessStage.COMPLETE -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessComplete::class.java
                )
            )

            stage == SberPreIdentificationProcessStage.ABORT -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessAbort::class.java
                )
            )

            stage == SberPreIdentificationProcessStage.FILLING_ADDRESS -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessFillingAddress::class.java
                )
            )

            stage == SberPreIdentificationProcessStage.FILLING_ADDITIONAL_DATA -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessFillingAdditionalData::class.java
                )
            )

            stage == SberPreIdentificationProcessStage.RETURN -> SberPreIdentificationResponse(
                context.deserialize(
                    processObject,
                    SberPreIdentificationProcessReturn::class.java
                )
            )

            // Reached only when no stage branch matched: the top-level error object is wrapped,
            // and if there is no error either, the response carries
            // SberPreIdentificationProcessUnknown.
            jsonObject.has("error") -> SberPreIdentificationResponse(
                process = SberPreIdentificationProcessError(
                    error = context.deserialize(
                        jsonObject.get("error"),
                        Error::class.java
                    )
                )
            )

            else -> SberPreIdentificationResponse(SberPreIdentificationProcessUnknown())
        }
    }
}
