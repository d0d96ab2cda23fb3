/*
 * A Label that wraps one text string, given at construction and returned by its getter.
 */
package app.labels;

public class TextHolder implements Label{
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
