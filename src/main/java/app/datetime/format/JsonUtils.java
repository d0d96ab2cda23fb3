package app.datetime.format;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import network.converter.GsonProvider;

/**
 * Utility for GSON JSON elements
 *
 */
public final class JsonUtils {

    private static String requireMemberName(String memberName) {
        return Preconditions.requireNonEmptyString(memberName, "memberName");
    }

    private static JsonObject requireObject(JsonObject object) {
        return Preconditions.requireNonNull(object, "object");
    }

    /**
     * Extracts decimal number from JSON object member
     *
     * @param object a json object to extract member from
     * @param memberName member's name
     * @return a number if successful, null otherwise
     */
    public static BigDecimal getBigDecimal(JsonObject object, String memberName) {
        JsonPrimitive primitive = getPrimitive(object, memberName);
        return primitive == null ? null : primitive.getAsBigDecimal();
    }

    /**
     * Converts element to json bytes
     *
     * @param element source JSON element
     * @return JSON bytes
     */
    public static byte[] toJsonBytes(JsonElement element) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        JsonWriter writer = new JsonWriter(
                new OutputStreamWriter(output, StandardCharsets.UTF_8));
        GsonProvider.getGson().toJson(Preconditions.requireNonNull(element, "element"), writer);
        try {
            writer.close();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return output.toByteArray();
    }

    /**
     * Extracts integer from JSON object member
     *
     * @param object a object to extract member from
     * @param memberName member's name
     * @return an integer if successful, null otherwise
     */
    public static Integer getInt(JsonObject object, String memberName) {
        JsonPrimitive primitive = getPrimitive(object, memberName);
        return primitive == null ? null : primitive.getAsInt();
    }

    /**
     * Extracts string map from JSON object member
     *
     * @param object a object to extract member from
     * @param memberName member's name
     * @return a map, never null
     */
    public static Map<String, String> getStringMap(JsonObject object, String memberName) {
        JsonElement map = object.get(memberName);
        return map == null || map.isJsonNull() ? Collections.<String, String>emptyMap() : toStringMap(map.getAsJsonObject());
    }

    private static JsonPrimitive getPrimitive(JsonObject object, String memberName) {
        JsonElement primitive = requireObject(object).get(requireMemberName(memberName));
        return primitive == null || primitive.isJsonNull() ? null : primitive.getAsJsonPrimitive();
    }

    /**
     * Extracts string from JSON object member
     *
     * @param object a object to extract member from
     * @param memberName member's name
     * @return a string if successful, null otherwise
     */
    public static String getString(JsonObject object, String memberName) {
        JsonPrimitive primitive = getPrimitive(object, memberName);
        return primitive == null ? null : primitive.getAsString();
    }

    public static Map<String, String> toStringMap(JsonObject object) {
        requireObject(object);
        Map<String, String> out = new HashMap<>();
        Set<Map.Entry<String, JsonElement>> entries = object.entrySet();
        for (Map.Entry<String, JsonElement> e : entries) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            out.put(e.getKey(), value);
        }
        return out;
    }

    public static JsonObject toJsonObject(Map<String, String> values) {
        if (values == null) {
            return null;
        }

        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue());
        }
        return object;
    }
}
