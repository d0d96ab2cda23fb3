/*
 * Writes a Paragraph as a span count followed by one TextBlockParc per text span, then the
 * ContainerParc fields. The Parcel constructor reads the spans into a new Paragraph.Builder before
 * the parent constructor reads its part.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import text.span.TextSpan;

import java.util.ArrayList;
import java.util.List;

import ru.quasano.money.showcase.legacy.components.containers.Paragraph;

/**
 * {@link Paragraph} parcelable.
 *
 * @see ContainerParc
 */
class ParagraphParc extends ContainerParc {
    ParagraphParc(@NonNull Paragraph paragraph) {
        super(paragraph);
    }

    private ParagraphParc(@NonNull Parcel source) {
        super(source, readBuilder(source));
    }

    @NonNull
    private static Paragraph.Builder readBuilder(@NonNull Parcel source) {
        int count = source.readInt();
        List<TextSpan> spans = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            TextBlockParc textSpan = source.readParcelable(TextBlockParc.class.getClassLoader());
            // A null entry is skipped, so the rebuilt paragraph may hold fewer spans than count; a
            // count of zero gives an empty builder.
            if (textSpan != null) {
                spans.add(textSpan.span);
            }
        }
        return new Paragraph.Builder().addAll(spans);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<TextSpan> spans = ((Paragraph) component).items;
        dest.writeInt(spans.size());
        for (TextSpan span : spans) {
            // writeParcelable stores the class name with each span wrapper, which is why the
            // reader passes TextBlockParc's class loader.
            dest.writeParcelable(new TextBlockParc(span), flags);
        }
        super.writeToParcel(dest, flags);
    }

    public static final Creator<ParagraphParc> CREATOR = new Creator<ParagraphParc>() {
        @Override
        public ParagraphParc createFromParcel(Parcel source) {
            return new ParagraphParc(source);
        }

        @Override
        public ParagraphParc[] newArray(int size) {
            return new ParagraphParc[size];
        }
    };
}
