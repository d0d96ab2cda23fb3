/*
 * Base for Gson converters of one type. Each constructed instance registers itself with
 * `GsonProvider` under `getType()`. Its helpers then convert between T and JSON elements, arrays
 * and UTF-8 streams through the shared Gson from `GsonProvider`, so subclasses only supply the
 * type and the serializer/deserializer logic.
 */
package ru.quasano.money.core.api.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oauth.scope.JsonConverter;

import network.converter.GsonProvider;

/**
 * {@link JsonConverter} implementation with default functionality. It registers itself
 * into {@link GsonProvider}.
 */
public abstract class BaseTypeAdapter<T> implements JsonConverter<T>,
        JsonSerializer<T>, JsonDeserializer<T> {

    public BaseTypeAdapter() {
        // `getType()` is called from this constructor before the subclass's fields are set, so a
        // subclass must return its type without relying on its own fields.
        GsonProvider.registerTypeAdapter(getType(), this);
    }

    protected abstract Class<T> getType();

    protected static <T> List<T> emptyIfNull(List<T> list) {
        // A null list becomes the immutable empty list; a non-null list is returned as is.
        return list == null ? Collections.emptyList() : list;
    }

    public final T parseElement(JsonElement jsonElement) {
        return GsonProvider.getGson().fromJson(jsonElement, getType());
    }

    public final List<T> parseArray(JsonArray jsonArray) {
        // A null array gives null, not an empty list; otherwise the elements are parsed one by one
        // in order into a list sized to match.
        if (jsonArray == null) {
            return null;
        }

        List<T> list = new ArrayList<>(jsonArray.size());
        for (JsonElement item : jsonArray) {
            list.add(parseElement(item));
        }
        return list;
    }

    public JsonArray toJsonArray(Collection<T> entities) {
        // As with `parseArray`, null gives null; each entity goes through the shared Gson in
        // iteration order.
        if (entities == null) {
            return null;
        }

        JsonArray array = new JsonArray();
        for (T entity : entities) {
            array.add(toJsonElement(entity));
        }
        return array;
    }

    public final JsonElement toJsonElement(T entity) {
        return GsonProvider.getGson().toJsonTree(entity);
    }

    @Override
    public T fromJson(InputStream inputStream) {
        // The stream is decoded as UTF-8 and is not closed here.
        return GsonProvider.getGson().fromJson(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8),
                getType());
    }
}
