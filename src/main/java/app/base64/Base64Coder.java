/*
 * Wraps a commons-codec Base64 made with line length -1 and URL-safe mode, so encoding uses the
 * URL-safe alphabet with no line breaks. The static helpers build a fresh instance per call;
 * toBytes decodes, bytesToString encodes, and the charset methods combine these with string
 * conversion.
 */
package app.base64;

import org.apache.commons.codec.binary.Base64;

import org.apache.commons.codec.binary.StringUtils;

public class Base64Coder {
    private Base64 codec = new Base64(-1, null, true);

    public static byte[] decodeBase64(String input) {
        return newInstance().toBytes(input);
    }

    public static String encodeBase64(byte[] data) {
        return newInstance().bytesToString(data);
    }

    private static Base64Coder newInstance() {
        return new Base64Coder();
    }

    public byte[] toBytes(String input) {
        return codec.decode(input);
    }

    /**
     * Base64-decodes value, then reads the resulting bytes as text in charsetName.
     */
    public String encodeToString(String value, String charsetName) {
        return StringUtils.newString(this.toBytes(value), charsetName);
    }

    public String encodeUtf8(String value) {
        return this.encodeToString(value, "UTF-8");
    }

    /**
     * Takes value's bytes in charsetName and Base64-encodes them.
     */
    public String decodeToString(String value, String charsetName) {
        return this.bytesToString(StringUtils.getBytesUnchecked(value, charsetName));
    }

    public String bytesToString(byte[] data) {
        return codec.encodeToString(data);
    }

    public String decodeUtf8(String value) {
        return this.decodeToString(value, "UTF-8");
    }
}
