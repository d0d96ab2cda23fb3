/*
 * Lets a TextSpan travel through an Android Parcel. writeToParcel stores the text, then a style
 * marker, then the link only for link spans. The private Parcel constructor reads the same fields
 * in the same order and rebuilds either a LinkSpan or a plain TextSpan.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import text.span.TextSpan;

class TextBlockParc implements Parcelable {

    @NonNull
    final TextSpan span;

    TextBlockParc(@NonNull TextSpan span) {
        this.span = span;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(span.text);
        // The marker must come before the link because the reader uses it to decide whether a link
        // string follows.
        if (span instanceof TextSpan.LinkSpan) {
            dest.writeString("link");
            dest.writeString(((TextSpan.LinkSpan) span).link);
        } else {
            dest.writeString("text");
        }
    }

    public static final Creator<TextBlockParc> CREATOR = new Creator<TextBlockParc>() {

        @Override
        public TextBlockParc createFromParcel(Parcel in) {
            return new TextBlockParc(in);
        }

        @Override
        public TextBlockParc[] newArray(int size) {
            return new TextBlockParc[size];
        }
    };

    private TextBlockParc(@NonNull Parcel in) {
        String text = in.readString();
        String style = in.readString();

        // Any marker other than "link", including null, falls back to a plain TextSpan, and no
        // further string is read.
        if ("link".equals(style)) {
            String url = in.readString();
            span = new TextSpan.LinkSpan(text, url);
        } else {
            span = new TextSpan(text);
        }

    }

}
