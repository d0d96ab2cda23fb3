package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.annotation.JsonInclude
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * The JSON mapper of the API clients of the SDKs.
 *
 * It reads Kotlin classes, skips properties it doesn't know, reads enum values it doesn't know as the enum's
 * `@JsonEnumDefaultValue`, leaves null properties out of requests, and reads and writes dates as ISO-8601 text. A
 * date with an offset is read as the local date-time it names.
 */
object Serializer {

    private val mapper: ObjectMapper by lazy {
        jacksonObjectMapper()
            .registerModule(
                SimpleModule("ThreeTenBp")
                    .addSerializer(LocalDateTime::class.java, LocalDateTimeSerializer)
                    .addDeserializer(LocalDateTime::class.java, LocalDateTimeDeserializer)
            )
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
    }

    @JvmStatic
    fun getJacksonObjectMapper(): ObjectMapper = mapper

    private object LocalDateTimeSerializer : JsonSerializer<LocalDateTime>() {
        override fun serialize(value: LocalDateTime, gen: JsonGenerator, serializers: SerializerProvider) {
            gen.writeString(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))
        }
    }

    private object LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime>() {
        override fun deserialize(parser: JsonParser, context: DeserializationContext): LocalDateTime {
            val text = parser.valueAsString.trim()
            return try {
                OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toLocalDateTime()
            } catch (e: DateTimeParseException) {
                LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }
        }
    }
}
