package app.labels;

/**
 * Common type of the labels; it has no members, so each label is told apart by its own class.
 */
public interface Label {
}
