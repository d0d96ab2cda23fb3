/*
 * Holds the text spans of one paragraph; the builder collects them in order and the constructor
 * copies them into an unmodifiable list.
 */
package ru.quasano.money.showcase.legacy.components.containers;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.span.TextSpan;

/**
 * Container of text: plain spans and links, shown as one paragraph.
 */
public class Paragraph extends Container {

    /**
     * Spans in display order; unmodifiable.
     */
    @NonNull
    public final List<TextSpan> items;

    protected Paragraph(Builder builder) {
        super(builder);
        // Copying first keeps spans added to the builder later out of a paragraph that is already
        // built.
        items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    }

    public static class Builder extends Container.Builder {

        private final List<TextSpan> items = new ArrayList<>();

        public Builder add(@NonNull TextSpan item) {
            if (item == null) throw new NullPointerException("item is null");
            items.add(item);
            return this;
        }

        /**
         * Each item goes through add, so a null item throws after the items before it have already
         * been added.
         */
        public Builder addAll(@NonNull List<? extends TextSpan> items) {
            for (TextSpan item : items) {
                add(item);
            }
            return this;
        }

        @Override
        public Paragraph build() {
            return new Paragraph(this);
        }
    }
}
