/*
 * Static Base64 helpers that build a default commons-codec Base64 per call: standard alphabet,
 * output not split into lines.
 */
package app.base64;

import org.apache.commons.codec.binary.Base64;

public class Base64Facade {
    public static byte[] decodeBase64(String input) {
        return newCodec().decode(input);
    }

    public static String encodeBase64(byte[] data) {
        return newCodec().encodeToString(data);
    }

    private static Base64 newCodec() {
        return new Base64();
    }
}
