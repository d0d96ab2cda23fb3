/*
 * Builds styled text by appending pieces to one SpannableStringBuilder while queuing each
 * requested span with the character range it should cover. Spans are attached only in build, which
 * drains the queue from its tail and returns the builder itself. An image becomes a single space
 * covered by an ImageSpan.
 */
package app.text2;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayDeque;
import java.util.Deque;

import ru.quasano.money.App;

public class SpannedTextBuilder {

    @NonNull
    private final SpannableStringBuilder text;

    @NonNull
    private final Deque<SpanEntry> pendingSpans;

    public SpannedTextBuilder() {
        this.text = new SpannableStringBuilder();
        this.pendingSpans = new ArrayDeque<>();
    }

    private void applyNextSpan() {
        SpanEntry spanEntry = pendingSpans.removeLast();
        // SPAN_INCLUSIVE_INCLUSIVE lets text later inserted at either edge of the range join the
        // span.
        text.setSpan(spanEntry.span, spanEntry.start, spanEntry.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private void pushSpan(@NonNull SpanEntry spanEntry) {
        pendingSpans.addLast(spanEntry);
    }

    @NonNull
    public SpannedTextBuilder appendString(@StringRes int stringId, @NonNull Object... spans) {
        return append(App.getInstance().getText(stringId), spans);
    }

    @NonNull
    public SpannedTextBuilder append(@NonNull CharSequence cs, @NonNull Object... spans) {
        // The range is taken before appending: with existing text "ab" and cs "cde", every span
        // passed here covers 2 to 5; with no spans only the text is added.
        int start = text.length();
        text.append(cs);
        for (Object span : spans) {
            pushSpan(new SpanEntry(span, start, start + cs.length()));
        }
        return this;
    }

    @NonNull
    public SpannedTextBuilder appendImage(@Nullable Drawable drawable) {
        // A null drawable adds nothing, not even the placeholder space, so later ranges are
        // unaffected.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            int start = text.length();
            text.append(" ");
            pushSpan(new SpanEntry(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + 1));
        }

        return this;
    }

    @NonNull
    public CharSequence build() {
        // Pending spans are applied most recently added first
        while (!pendingSpans.isEmpty()) {
            applyNextSpan();
        }
        // Returns the internal builder, not a copy; later appends change this result, and a second
        // build attaches only spans queued since the first.
        return text;
    }

    public int length() {
        return text.length();
    }

    @NonNull
    public SpannedTextBuilder appendNewLine() {
        return append("\n");
    }

    @NonNull
    public SpannedTextBuilder appendNewLineWithSize(@IntRange(from = 1) int size) {
        // The true flag reads size in density-independent pixels rather than raw pixels.
        return append("\n", new AbsoluteSizeSpan(size, true));
    }

    private static final class SpanEntry {

        @NonNull
        final Object span;

        final int start;

        final int end;

        SpanEntry(@NonNull Object span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }
    }
}
