package ru.evtatia.sdk.gui.utils.text;

/**
 * Shrunk name of {@link SimpleTextWatcher}: a text watcher whose callbacks do nothing, so
 * subclasses override only the ones they need.
 */
public abstract class a_2 extends SimpleTextWatcher {
}
