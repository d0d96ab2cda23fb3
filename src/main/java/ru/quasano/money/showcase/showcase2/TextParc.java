/*
 * Parcels a Text component by writing its pattern and keyboard ahead of whatever TextAreaParc
 * writes. On reading, it fills a Text.Builder with those two values before passing the builder and
 * the parcel to the superclass, so both sides keep one field order. The private constructor starts
 * from a fresh Text.Builder, and the package-visible one accepts a builder from the caller.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Text;

class TextParc extends TextAreaParc {

    TextParc(@NonNull Text component) {
        super(component);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Text component = (Text) this.component;
        dest.writeString(component.pattern);
        dest.writeSerializable(component.keyboard);
        super.writeToParcel(dest, flags);
    }

    public static final Creator<TextParc> CREATOR = new Creator<TextParc>() {
        @Override
        public TextParc createFromParcel(Parcel in) {
            return new TextParc(in);
        }

        @Override
        public TextParc[] newArray(int size) {
            return new TextParc[size];
        }
    };

    private TextParc(@NonNull Parcel in) {
        this(in, new Text.Builder());
    }

    TextParc(@NonNull Parcel in, @NonNull Text.Builder builder) {
        // The builder calls run while the super arguments are evaluated, so the pattern and
        // keyboard are read before TextAreaParc reads its own fields, matching writeToParcel.
        super(in, builder
                .setPattern(in.readString())
                .setKeyboard((Text.Keyboard) in.readSerializable()));
    }
}
