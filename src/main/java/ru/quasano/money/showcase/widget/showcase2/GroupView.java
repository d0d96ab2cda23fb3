/*
 * Renders a Group component as a LinearLayout of child views: nested GroupViews for nested groups,
 * paragraph and expand views for other containers, and input widgets for parameter controls. setup
 * walks the group's components and registers each field widget by parameter name in componentViews
 * and each nested group in children. The change listener, enabled state, error hiding and value
 * notification recurse through nested groups. The editor listener and error messages reach only
 * this group's own fields, though nested groups created later receive the stored values. saveState
 * and restoreState walk the same tree, pairing nested group states by position and field states by
 * name.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.binding.SingleLinearLayoutBinding;
import app.ui.links.UrlClickHandler;
import app.logging.AppLogger;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.components.Component;
import ru.quasano.money.showcase.legacy.components.containers.Container;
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
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;
import ru.quasano.money.showcase.legacy.components.uicontrols.Tel;
import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea;
import ru.quasano.money.showcase.legacy.components.uicontrols.Text;
import ru.quasano.money.showcase.legacy.components.uicontrols.TextWithSuggestionsControl;
import ru.quasano.money.showcase.legacy.components.uicontrols.UiControl;
import ru.quasano.money.showcase.view.SelectionDialogHandle.DialogDelegate;
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies;
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.TextWithSuggestionsView;
import showcase.R;

@SuppressLint("ViewConstructor")
public class GroupView extends TextComponentView<Group> {

    /**
     * Each of these four collaborators is handed on to nested groups and to the widgets that need
     * it.
     */
    @Nullable
    private final UrlClickHandler urlSpanClickHandler;
    @Nullable
    private final DialogDelegate dialogDelegate;
    @Nullable
    private final AccountIdSource accountIdProvider;
    @Nullable
    private final ShowcaseDependencies suggestionsDialogDelegate;

    /**
     * Nested GroupViews in creation order; saveState and restoreState rely on this order to pair
     * saved states with views.
     */
    private final List<GroupView> children = new LinkedList<>();
    /**
     * Field widgets of this group only, not of nested groups, keyed by control name; if two
     * controls share a name, only the last widget stays registered.
     */
    private final Map<String, ParameterView> componentViews = new HashMap<>();
    /**
     * Error text per parameter name from the last setParameters call; it is also applied to
     * widgets created afterwards in createField.
     */
    private final Map<String, String> parameterValues = new HashMap<>();
    /**
     * Kept so nested groups and Select widgets built later in setup receive the same list.
     */
    private List<Showcase.ShowcaseError> parameters;

    private ParameterChangeListener parameterChangeListener;
    private TextView.OnEditorActionListener editorActionListener;

    public GroupView(@NonNull Context context,
                     @NonNull UrlClickHandler urlSpanClickHandler,
                     @NonNull DialogDelegate dialogDelegate,
                     @NonNull ShowcaseDependencies suggestionsDialogDelegate,
                     @NonNull AccountIdSource accountIdProvider) {

        super(context);

        this.urlSpanClickHandler = RequiredChecks.requirePresent(
                this, urlSpanClickHandler, "urlSpanClickHandler");
        this.dialogDelegate = RequiredChecks.requirePresent(
                this, dialogDelegate, "dialogDelegate");
        this.accountIdProvider = RequiredChecks.requirePresent(
                this, accountIdProvider, "accountIdProvider");
        this.suggestionsDialogDelegate = RequiredChecks.requirePresent(
                this, suggestionsDialogDelegate, "suggestionsDialogDelegate");
    }

    /**
     * Stores errors by name and applies them to widgets that already exist. Parameters with a null
     * name are skipped, and for a repeated name the later entry wins, e.g. [(a,"x"),(a,"y")]
     * leaves a mapped to "y".
     */
    @NonNull
    public GroupView setParameters(@Nullable List<Showcase.ShowcaseError> parameters) {
        this.parameters = parameters;
        // Clearing first drops errors from an earlier call; a null list leaves the map empty and
        // calls nothing on existing widgets.
        parameterValues.clear();
        if (parameters != null) {
            for (Showcase.ShowcaseError parameter : parameters) {
                String name = parameter.name;
                if (name != null) {
                    parameterValues.put(name, parameter.alert);
                }
            }

            // Only this group's own widgets are updated here; nested groups see the list only when
            // they are created.
            if (!componentViews.isEmpty()) {
                for (Map.Entry<String, String> entity : parameterValues.entrySet()) {
                    ParameterView control = componentViews.get(entity.getKey());
                    if (control != null) {
                        control.applyError(entity.getValue());
                    }
                }
            }
        }

        return this;
    }

    /**
     * The listener is stored for widgets created later. Only BaseTextInputWidget instances accept
     * it, and nested groups are not updated by this call.
     */
    @NonNull
    public GroupView setEditorActionListener(
            @Nullable TextView.OnEditorActionListener editorActionListener) {

        this.editorActionListener = editorActionListener;
        for (ParameterView control : componentViews.values()) {
            if (control instanceof BaseTextInputWidget) {
                ((BaseTextInputWidget) control).setOnEditorActionListener(editorActionListener);
            }
        }
        return this;
    }

    /**
     * Cascades to nested groups first, then to this group's own fields.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (GroupView child : children) {
            child.setEnabled(enabled);
        }
        for (ParameterView control : componentViews.values()) {
            control.setEnabled(enabled);
        }
    }

    @NonNull
    public GroupView setParameterChangeListener(@Nullable ParameterChangeListener parameterChangeListener) {
        // Stored so widgets and nested groups created later in setup get the same listener.
        this.parameterChangeListener = parameterChangeListener;
        for (GroupView child : children) {
            child.setParameterChangeListener(parameterChangeListener);
        }
        for (ParameterView control : componentViews.values()) {
            control.setOnParameterChangeListener(parameterChangeListener);
        }

        return this;
    }

    /**
     * Nested groups go first; of this group's own fields only text-input widgets are touched,
     * through their validateInput.
     */
    public void hideErrors() {
        for (GroupView child : children) {
            child.hideErrors();
        }
        for (ParameterView control : componentViews.values()) {
            if (control instanceof BaseTextInputWidget) {
                ((BaseTextInputWidget) control).validateInput();
            }
        }
    }

    /**
     * Tells the parameter change listener the name of every field of this group and of its nested
     * groups, as if each value had just been entered.
     */
    public void notifyValues() {
        for (GroupView child : children) {
            child.notifyValues();
        }
        // Nested groups are notified even when this group has no listener. The order of names
        // follows HashMap iteration and is unspecified.
        if (parameterChangeListener != null) {
            for (String name : componentViews.keySet()) {
                parameterChangeListener.onValueChanged(name);
            }
        }
    }

    /**
     * Rebuilds the child views from the group's components and lays them out in a row or a column
     * according to the group's layout.
     */
    @Override
    protected void setup(@NonNull Group component) {
        super.setup(component);
        // This local is the content LinearLayout; it shadows the children field, which holds
        // nested GroupViews.
        LinearLayout children = findViewById(R.id.group_content);
        children.setOrientation(component.layout == Group.Layout.HORIZONTAL
                ? LinearLayout.HORIZONTAL
                : LinearLayout.VERTICAL);
        // Both registries are reset before the rebuild, so entries from an earlier bind are
        // dropped.
        this.children.clear();
        componentViews.clear();

        for (Component child : component.components) {
            View view = null;
            if (child instanceof Container) {
                view = createContainer((Container) child);
            } else if (child instanceof UiControl) {
                view = createControl((UiControl) child);
            } else {
                // A component that is neither Container nor UiControl is logged and gets no view.
                logUnsupported(child);
            }
            if (view != null) {
                // New views take the group's current enabled state.
                view.setEnabled(isEnabled());
                // In a horizontal group each child gets width 0 and weight 1, so they share the
                // width equally; for example, three children each get a third.
                if (component.layout == Group.Layout.HORIZONTAL) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    children.addView(view, params);
                } else {
                    children.addView(view);
                }
            }
        }
    }

    @Override
    protected void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        SingleLinearLayoutBinding.inflate(inflater, this);
    }

    /**
     * Returns null for unsupported containers, and setup skips null views.
     */
    private View createContainer(Container container) {
        Context context = getContext();
        View view = null;
        if (container instanceof Group) {
            GroupView groupView = new GroupView(
                    context,
                    RequiredChecks.requirePresent(this, urlSpanClickHandler, "urlSpanClickHandler"),
                    RequiredChecks.requirePresent(this, dialogDelegate, "dialogDelegate"),
                    RequiredChecks.requirePresent(this, suggestionsDialogDelegate, "suggestioinsDialogDelegate"),
                    RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"));

            // Listeners and parameters are set before bind is called, so the stored values are in
            // place when bind runs.
            groupView.setParameterChangeListener(parameterChangeListener)
                    .setEditorActionListener(editorActionListener)
                    .setParameters(parameters)
                    .bind((Group) container);

            // Only nested groups join children, so Paragraph and Expand views get neither listener
            // propagation nor state saving through this group.
            children.add(groupView);
            view = groupView;
        } else if (container instanceof Paragraph) {
            view = new ParagraphView(context, urlSpanClickHandler)
                    .bind((Paragraph) container);
        } else if (container instanceof Expand) {
            // Expand receives all four collaborators, unlike Paragraph, which gets only the URL
            // click handler.
            view = new ExpandView(context, urlSpanClickHandler, dialogDelegate, accountIdProvider, suggestionsDialogDelegate)
                    .bind((Expand) container);
        } else {
            logUnsupported(container);
        }

        return view;
    }

    private View createControl(UiControl control) {
        View view = null;
        // Only ParameterControl subclasses become views; other UI controls are logged and yield
        // null.
        if (control instanceof ParameterControl) {
            view = createField((ParameterControl) control);
        } else {
            logUnsupported(control);
        }

        return view;
    }

    /**
     * Picks a widget class by the control's runtime type, then registers it by name and connects
     * the stored listeners and any pending error.
     */
    private View createField(ParameterControl control) {
        Context context = getContext();
        View view = null;
        if (control instanceof Checkbox) {
            view = new CheckBoxWidget(context)
                    .bind((Checkbox) control);
        } else if (control instanceof Date) {
            view = createDate((Date) control);
        } else if (control instanceof Number) {
            view = createRange((Number) control);
        } else if (control instanceof Select) {
            // Select is the only field widget here that receives the parameters list.
            view = new SelectWidget(context,
                    RequiredChecks.requirePresent(this, urlSpanClickHandler, "urlSpanClickHandler"),
                    RequiredChecks.requirePresent(this, dialogDelegate, "dialogDelegate"),
                    RequiredChecks.requirePresent(this, suggestionsDialogDelegate, "suggestionsDialogDelegate"),
                    RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .setOptions(parameters)
                    .bind((Select) control);
        } else if (control instanceof TextArea) {
            view = createTextual((TextArea) control);
        } else if (control instanceof AdditionalData) {
            view = new AdditionalDataWidget(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind((AdditionalData) control);
        } else if (control instanceof TextWithSuggestionsControl) {
            view = new TextWithSuggestionsView(context, suggestionsDialogDelegate)
                    .bind((TextWithSuggestionsControl) control);
        } else {
            logUnsupported(control);
        }

        if (view != null) {
            // This cast requires every widget built above to be a ParameterView.
            ParameterView parameterView = (ParameterView) view;
            parameterView.setOnParameterChangeListener(parameterChangeListener);

            String name = control.getName();
            componentViews.put(name, parameterView);
            // containsKey is used, so a parameter whose alert is null still triggers applyError,
            // which then shows the default error text.
            if (parameterValues.containsKey(name)) {
                parameterView.applyError(parameterValues.get(name));
            }

            if (view instanceof BaseTextInputWidget) {
                ((BaseTextInputWidget) view).setOnEditorActionListener(editorActionListener);
            }

            // The name is stored both as the plain tag and under tag_parameter_name, and the
            // control's label becomes the accessibility description.
            view.setTag(name);
            view.setTag(R.id.tag_parameter_name, name);
            view.setContentDescription(control.label);
        }

        return view;
    }

    private View createDate(Date date) {
        Context context = getContext();
        // Month is checked before the generic branch so month fields get MonthView rather than
        // DateView.
        if (date instanceof Month) {
            return new MonthView(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind((Month) date);
        } else {
            return new DateView<Date>(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind(date);
        }
    }

    private View createRange(Number number) {
        Context context = getContext();

        // Amount gets its own widget; every other Number uses the decimal input widget.
        if (number instanceof Amount) {
            return new AmountInputWidget(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind((Amount) number);
        } else {
            return new DecimalTextInputWidget<Number>(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind(number);
        }
    }

    private View createTextual(TextArea textArea) {
        Context context = getContext();
        // Text controls are routed on to createText; any other TextArea gets a length-limited
        // input widget.
        if (textArea instanceof ru.quasano.money.showcase.legacy.components.uicontrols.Text) {
            ru.quasano.money.showcase.legacy.components.uicontrols.Text text = (ru.quasano.money.showcase.legacy.components.uicontrols.Text) textArea;

            return createText(text);
        } else {
            return new MaxLengthInputWidget<TextArea>(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind(textArea);
        }
    }

    private View createText(Text control) {
        Context context = getContext();
        // Email and Tel have dedicated widgets; any other Text uses the generic keyboard widget.
        if (control instanceof Email) {
            return new EmailInputWidget(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind((Email) control);
        } else if (control instanceof Tel) {
            return new NumericInputWidget(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind((Tel) control);
        } else {
            return new KeyboardTextInputWidget<>(context, RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"))
                    .bind(control);
        }
    }

    private static void logUnsupported(Component component) {
        // Only logs the component's class; callers then return null for that component.
        AppLogger.warn("Showcase", "not implemented: " + component.getClass());
    }

    /**
     * Restores nested groups by position and fields by name. The state must be an InstanceState
     * produced by saveState.
     */
    @Override
    public void restoreState(@Nullable Parcelable state) {
        if (state == null) {
            return;
        }

        InstanceState instanceState = (InstanceState) state;
        Iterator<GroupView> childViewIterator = children.iterator();
        Iterator<Parcelable> childIterator = instanceState.children.iterator();
        // Pairing stops at the shorter list; with three nested groups and two saved states, the
        // third group is left untouched.
        while (childViewIterator.hasNext() && childIterator.hasNext()) {
            GroupView childView = childViewIterator.next();
            Parcelable childState = childIterator.next();
            childView.restoreState(childState);
        }

        // Saved names with no current widget are ignored, and widgets with no saved entry keep
        // their current state.
        for (String key : instanceState.values.keySet()) {
            BaseComponentView view = componentViews.get(key);
            if (view != null) {
                view.restoreState(instanceState.values.get(key));
            }
        }

    }

    /**
     * Collects each nested group's state in order and each field's state by name.
     */
    @Nullable
    @Override
    public Parcelable saveState() {
        List<Parcelable> childrenState = new LinkedList<>();
        for (GroupView child : children) {
            childrenState.add(child.saveState());
        }

        Set<Map.Entry<String, ParameterView>> entries = componentViews.entrySet();
        Map<String, Parcelable> valuesState = new HashMap<>(entries.size());
        // Fields whose saveState returns null get no entry in the map.
        for (Map.Entry<String, ParameterView> entry : entries) {
            Parcelable state = entry.getValue().saveState();
            if (state == null) {
                valuesState.remove(entry.getKey());
            } else {
                valuesState.put(entry.getKey(), state);
            }
        }

        return new InstanceState(childrenState, valuesState);
    }

    /**
     * Parcel form of a group's state: nested group states in order, and field states by parameter
     * name.
     */
    private static final class InstanceState implements Parcelable {

        @SuppressWarnings("SpellCheckingInspection")
        public static final Parcelable.Creator<InstanceState> CREATOR = new Parcelable.Creator<InstanceState>() {

            @Override
            public InstanceState createFromParcel(Parcel parcel) {
                return new InstanceState(parcel);
            }

            @Override
            public InstanceState[] newArray(int size) {
                return new InstanceState[size];
            }
        };

        @NonNull
        final List<Parcelable> children;

        @NonNull
        final Map<String, Parcelable> values;

        InstanceState(@NonNull List<Parcelable> children, @NonNull Map<String, Parcelable> values) {
            this.children = children;
            this.values = values;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Layout: child count, each child state, entry count, then key and state for each
            // entry; the reading constructor follows the same order.
            parcel.writeInt(children.size());
            for (Parcelable child : children) {
                parcel.writeParcelable(child, flags);
            }
            Set<Map.Entry<String, Parcelable>> values = this.values.entrySet();
            parcel.writeInt(values.size());
            for (Map.Entry<String, Parcelable> value : values) {
                parcel.writeString(value.getKey());
                parcel.writeParcelable(value.getValue(), flags);
            }
        }

        InstanceState(@NonNull Parcel parcel) {
            children = new LinkedList<>();
            int size = parcel.readInt();
            for (int i = 0; i < size; i++) {
                // Nested states are read with GroupView's class loader.
                children.add(parcel.readParcelable(GroupView.class.getClassLoader()));
            }
            size = parcel.readInt();
            values = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // entries are written as key first, then state
                String key = parcel.readString();
                // A null key stops reading with a NullPointerException.
                Objects.requireNonNull(key);
                Parcelable state = parcel.readParcelable(InstanceState.class.getClassLoader());
                // A null state leaves no entry, matching saveState, which omits null field states.
                if (state == null) {
                    values.remove(key);
                } else {
                    values.put(key, state);
                }
            }

        }
    }
}
