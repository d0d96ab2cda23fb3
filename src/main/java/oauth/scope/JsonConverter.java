/*
 * A single-method contract that turns a JSON input stream into a value of type T.
 */
package oauth.scope;

import java.io.InputStream;

public interface JsonConverter<T> {

    T fromJson(InputStream in);

}
