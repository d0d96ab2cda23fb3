/*
 * Gson adapter that converts DateTime to and from a JSON string. Reading passes the element's
 * string to DateTimeParser.parse and wraps any ParseException in JsonParseException. Writing
 * formats the DateTime's Date with a SimpleDateFormat of pattern yyyy-MM-dd in the English locale.
 * What text is accepted on input depends on DateTimeParser, not on PATTERN.
 */
package ru.quasano.money.payments.payment.api.model;

import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import datetime.DateTime;
import no.DateTimeParser;

/**
 * gson @{@link JsonDeserializer} and @{@link JsonSerializer} for short date: yyyy-MM-dd
 */
public class ShortDateTimeTypeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    private String PATTERN = "yyyy-MM-dd";
    /**
     * Each adapter instance owns its formatter. SimpleDateFormat formats in the JVM default time
     * zone.
     */
    private DateFormat FORMATTER = new SimpleDateFormat(PATTERN, Locale.ENGLISH);

    @Override
    public @Nullable
    DateTime deserialize(@Nullable JsonElement json,
                         @Nullable Type typeOfT,
                         @Nullable JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // noinspection ConstantConditions
            return DateTimeParser.parse(json.getAsString());
        } catch (ParseException e) {
            // Wrapping the error gives callers of Gson's fromJson a JsonParseException rather than
            // a checked ParseException.
            throw new JsonParseException(e);
        }
    }

    /**
     * Writes a four-digit year, a two-digit month and a two-digit day joined by hyphens, with no
     * time part.
     */
    @Override
    public @Nullable
    JsonElement serialize(@Nullable DateTime src,
                          @Nullable Type typeOfSrc,
                          @Nullable JsonSerializationContext context) {
        // noinspection ConstantConditions
        return new JsonPrimitive(FORMATTER.format(src.toDate()));
    }
}
