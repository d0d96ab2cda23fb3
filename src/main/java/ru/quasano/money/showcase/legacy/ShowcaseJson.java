/*
 * Turns the JSON body of a showcase API answer into model objects: readShowcase builds one
 * showcase step and readParams builds the parameter map of a completed showcase. Both methods
 * first call readObject, which reads the whole body as a single JSON object, and both use
 * readStringMap for flat string objects. The form array goes to ShowcaseFormDeserializer through
 * the shared GSON instance, while money sources and errors are read by hand.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.datetime.format.CodedEnumLookup;
import network.ApiResponse;
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer;
import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.model.ShowcaseReference;

/**
 * Reads the JSON answers of the showcase API: a showcase step, or the payment parameters of a
 * completed showcase.
 */
final class ShowcaseJson {

    /**
     * The same Type object both registers the deserializer below and is passed to fromJson, which
     * is what sends the form array to ShowcaseFormDeserializer; the anonymous TypeToken subclass
     * keeps the List<Component> argument at run time.
     */
    private static final Type COMPONENTS_TYPE = new TypeToken<List<Component>>() {
    }.getType();

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(COMPONENTS_TYPE, new ShowcaseFormDeserializer())
            .create();

    private ShowcaseJson() {
    }

    /**
     * Reads a showcase step: its title, unseen parameters, form, money sources, errors and bonus
     * operations. Money sources with an unknown code are skipped.
     *
     * @throws IOException if the body is missing
     */
    @NonNull
    static Showcase readShowcase(@NonNull ApiResponse response) throws IOException {
        JsonObject json = readObject(response);

        // Gson gives null for an absent form, so an empty list takes its place and the step still
        // gets a Group.
        List<Component> components = GSON.fromJson(json.get("form"), COMPONENTS_TYPE);
        Group form = new Group.Builder()
                .setComponents(components != null ? components : Collections.<Component>emptyList())
                .build();

        List<AllowedMoneySource> moneySources = new ArrayList<>();
        JsonArray moneySourceCodes = json.getAsJsonArray("money_source");
        if (moneySourceCodes != null) {
            for (JsonElement code : moneySourceCodes) {
                // A code that matches no AllowedMoneySource gives null and is dropped, so the list
                // keeps only known sources, in answer order.
                AllowedMoneySource source =
                        CodedEnumLookup.findByCode(AllowedMoneySource.WALLET, code.getAsString());
                if (source != null) {
                    moneySources.add(source);
                }
            }
        }

        List<Showcase.ShowcaseError> errors = new ArrayList<>();
        JsonArray errorArray = json.getAsJsonArray("error");
        if (errorArray != null) {
            for (JsonElement element : errorArray) {
                JsonObject error = element.getAsJsonObject();
                // A missing name and a JSON null name both become a null name; the alert is read
                // directly and must be present.
                JsonElement name = error.get("name");
                errors.add(new Showcase.ShowcaseError(
                        name == null || name.isJsonNull() ? null : name.getAsString(),
                        error.get("alert").getAsString()));
            }
        }

        // If bonus_points is absent, Gson yields null and that null is passed on as is.
        List<ShowcaseReference.BonusOperationType> bonusPoints = GSON.fromJson(json.get("bonus_points"),
                new TypeToken<List<ShowcaseReference.BonusOperationType>>() {
                }.getType());

        return new Showcase.Builder()
                .setTitle(json.get("title").getAsString())
                .setParameters(readStringMap(json.getAsJsonObject("hidden_fields")))
                .setForm(form)
                .setAllowedMoneySources(moneySources)
                .setErrors(errors)
                .setBonusPoints(bonusPoints)
                .create();
    }

    /**
     * Reads the payment parameters of a completed showcase from the answer's "params" object.
     *
     * @throws IOException if the body is missing
     */
    @NonNull
    static Map<String, String> readParams(@NonNull ApiResponse response) throws IOException {
        return readStringMap(readObject(response).getAsJsonObject("params"));
    }

    @NonNull
    private static Map<String, String> readStringMap(JsonObject json) {
        // LinkedHashMap keeps the keys in JSON order; a JSON null value is stored as a null entry
        // rather than left out, and a null object gives an empty map.
        Map<String, String> map = new LinkedHashMap<>();
        if (json != null) {
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                map.put(entry.getKey(), value.isJsonNull() ? null : value.getAsString());
            }
        }
        return map;
    }

    @NonNull
    private static JsonObject readObject(@NonNull ApiResponse response) throws IOException {
        InputStream body = response.getByteStream();
        if (body == null) {
            throw new IOException("empty body for " + response.getUrl());
        }
        // Closing the reader also closes the body stream; a body that is not a JSON object makes
        // getAsJsonObject throw.
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
