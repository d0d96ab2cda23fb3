package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.containers.Expand;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.legacy.components.containers.Paragraph;
import ru.quasano.money.showcase.legacy.components.uicontrols.AdditionalData;
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount;
import ru.quasano.money.showcase.legacy.components.uicontrols.Checkbox;
import ru.quasano.money.showcase.legacy.components.uicontrols.Date;
import ru.quasano.money.showcase.legacy.components.uicontrols.Email;
import ru.quasano.money.showcase.legacy.components.uicontrols.Month;
import ru.quasano.money.showcase.legacy.components.uicontrols.Number;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;
import ru.quasano.money.showcase.legacy.components.uicontrols.Submit;
import ru.quasano.money.showcase.legacy.components.uicontrols.Tel;
import ru.quasano.money.showcase.legacy.components.uicontrols.Text;
import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea;
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl;

/**
 * Base of the form elements' parcelables. A subclass writes its own fields first and then calls
 * the parent's writeToParcel; when reading, it fills its builder with its own fields before the
 * parent reads the rest, so both sides keep the same order. This base adds no fields: it builds
 * the element once every field is read.
 */
abstract class ComponentParc implements Parcelable {

    @NonNull
    final Component component;

    ComponentParc(@NonNull Component component) {
        if (component == null) throw new NullPointerException("component is null");
        this.component = component;
    }

    ComponentParc(@NonNull Parcel source, @NonNull Component.Builder builder) {
        this(builder.build());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Wraps an element in the parcelable of its type. Subtypes are tested before their parents,
     * so a phone input is not written as plain text.
     *
     * @throws IllegalArgumentException for an element type that has no parcelable
     */
    @NonNull
    static ComponentParc create(@NonNull Component component) {
        if (component instanceof Group) {
            return new GroupParc((Group) component);
        } else if (component instanceof Paragraph) {
            return new ParagraphParc((Paragraph) component);
        } else if (component instanceof Expand) {
            return new ExpandParc((Expand) component);
        } else if (component instanceof Tel) {
            return new TelParc((Tel) component);
        } else if (component instanceof Email) {
            return new EmailParc((Email) component);
        } else if (component instanceof Text) {
            return new TextParc((Text) component);
        } else if (component instanceof TextArea) {
            return new TextAreaParc((TextArea) component);
        } else if (component instanceof Amount) {
            return new AmountParc((Amount) component);
        } else if (component instanceof Number) {
            return new NumberParc((Number) component);
        } else if (component instanceof Month) {
            return new MonthParc((Month) component);
        } else if (component instanceof Date) {
            return new DateParc((Date) component);
        } else if (component instanceof Select) {
            return new SelectParc((Select) component);
        } else if (component instanceof Checkbox) {
            return new CheckboxParc((Checkbox) component);
        } else if (component instanceof Submit) {
            return new SubmitParc((Submit) component);
        } else if (component instanceof AdditionalData) {
            return new AdditionalDataParc((AdditionalData) component);
        } else if (component instanceof TextWithSuggestionsControl) {
            return new TextWithSuggestionsParc((TextWithSuggestionsControl) component);
        }
        throw new IllegalArgumentException("no parcelable for " + component.getClass().getName());
    }

    /**
     * Writes the count and then each element wrapped in its parcelable.
     */
    static void writeComponents(@NonNull Parcel dest, int flags,
                                @NonNull List<? extends Component> components) {
        dest.writeInt(components.size());
        for (Component component : components) {
            dest.writeParcelable(create(component), flags);
        }
    }

    /**
     * Reads what {@link #writeComponents} wrote; a null entry is dropped.
     */
    @NonNull
    static List<Component> readComponents(@NonNull Parcel source) {
        int count = source.readInt();
        List<Component> components = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ComponentParc parc = source.readParcelable(ComponentParc.class.getClassLoader());
            if (parc != null) {
                components.add(parc.component);
            }
        }
        return components;
    }
}
