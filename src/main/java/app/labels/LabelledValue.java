/*
 * A Label that pairs a string key with a value of any type. Both are set once in the constructor,
 * and with no setters they are read only through the getters.
 */
package app.labels;

public class LabelledValue implements Label {
    private String key;
    private Object value;

    public LabelledValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
