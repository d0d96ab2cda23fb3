package log.response;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * create always builds a LogResponseValue, so that class defines equality for every instance made
 * here.
 */
@AutoValue
public abstract class LogResponse {

    static LogResponse create(long nextRequestWaitMillis) {
        return new LogResponseValue(nextRequestWaitMillis);
    }

    public abstract long getNextRequestWaitMillis();

    /**
     * Parses a {@link LogResponse} from the JSON object read from {@code reader}.
     * A string value of nextRequestWaitMillis is parsed as a number.
     *
     * @param reader reader of the log call response
     * @return an instance of {@link LogResponse} with the nextRequestWaitMillis set in the body
     * @throws IOException if the nextRequestWaitMillis field is missing
     */
    @NonNull
    public static LogResponse parse(@NonNull final Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The first nextRequestWaitMillis field wins. parse returns at once and reads
                // nothing after it.
                if (name.equals("nextRequestWaitMillis")) {
                    JsonToken peek = jsonReader.peek();
                    // A quoted value goes through Long.parseLong. Non-numeric text throws
                    // NumberFormatException, not IOException.
                    if (peek == JsonToken.STRING) {
                        String s = jsonReader.nextString();
                        return LogResponse.create(Long.parseLong(s));
                    }
                    return LogResponse.create(jsonReader.nextLong());
                } else {
                    // Fields other than nextRequestWaitMillis are skipped, nested content
                    // included.
                    jsonReader.skipValue();
                }
            }
            // Also reached for an empty object.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
