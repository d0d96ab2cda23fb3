/*
 * A Label that wraps one name string, given at construction and returned by its getter.
 */
package app.labels;

public class NameHolder implements Label {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
