/*
 * A Label with the same shape as LabelledValue: a string key and an object value, set in the
 * constructor and exposed only through getters.
 */
package app.labels;

public class TaggedValue implements Label {
    private String key;
    private Object value;

    public TaggedValue(String key, Object value) {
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
