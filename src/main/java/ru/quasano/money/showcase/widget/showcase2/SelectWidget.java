/*
 * Dropdown parameter widget. setup feeds the label into the TextInputLayout hint, enables the
 * dropdown button unless the component is readonly, finds or creates a hidden GroupView, and
 * selects the option matching the stored value. A chosen position goes to selectOption, which
 * updates the shown label, the stored value, the accessibility description and the option's nested
 * group. The parameter-change listener is shared with the GroupView. setOptions must be called
 * before bind, because setup is where the options reach the group.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.binding.IconTextInputBinding;
import app.ui.links.UrlClickHandler;
import app.res.ids2.ExpandIds;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.components.uicontrols.Select;
import ru.quasano.money.showcase.view.SelectionDialogHandle;
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies;

/**
 * View for showing parameter with select parameterType.
 */
@SuppressLint("ViewConstructor")
public class SelectWidget extends ParameterView<Select> {

    @Nullable
    private final UrlClickHandler urlSpanClickHandler;

    @Nullable
    private final SelectionDialogHandle.DialogDelegate dialogDelegate;

    @Nullable
    private final ShowcaseDependencies suggestionsDialogDelegate;

    @Nullable
    private final AccountIdSource accountIdProvider;

    private EditText editText;

    private GroupView groupView;

    /**
     * Null means nothing is selected; it is passed to the dialog so the dialog can mark the
     * current choice.
     */
    @Nullable
    private Integer selectedIndex;

    /**
     * Handed to groupView.setParameters in setup.
     */
    private List<Showcase.ShowcaseError> options;

    public SelectWidget(@NonNull final Context context,
                        @NonNull final UrlClickHandler urlSpanClickHandler,
                        @NonNull final SelectionDialogHandle.DialogDelegate dialogDelegate,
                        @NonNull final ShowcaseDependencies suggestionsDialogDelegate,
                        @NonNull final AccountIdSource accountIdProvider) {
        super(context);
        this.urlSpanClickHandler = RequiredChecks.requirePresent(this, urlSpanClickHandler, "urlSpanClickHandler");
        this.dialogDelegate = RequiredChecks.requirePresent(this, dialogDelegate, "dialogDelegate");
        this.accountIdProvider = RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider");
        this.suggestionsDialogDelegate = RequiredChecks.requirePresent(this, suggestionsDialogDelegate, "suggestionsDialogDelegate");
    }

    /**
     * Runs only when the layout has no view with the groupView id. The new view is added under
     * groupParent and stays hidden until an option has a group.
     */
    private GroupView createGroupView() {
        final GroupView groupView = new GroupView(getContext(),
                RequiredChecks.requirePresent(this, urlSpanClickHandler, "urlSpanClickHandler"),
                RequiredChecks.requirePresent(this, dialogDelegate, "dialogDelegate"),
                RequiredChecks.requirePresent(this, suggestionsDialogDelegate, "suggestionsDialogDelegate"),
                RequiredChecks.requirePresent(this, accountIdProvider, "accountIdProvider"));
        groupView.setId(ExpandIds.groupView);
        groupView.setVisibility(GONE);
        groupView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) findViewById(ExpandIds.groupParent)).addView(groupView);
        return groupView;
    }

    private void onDropdownClick(Select component, View view) {
        // When show returns null, no listener is attached and the selection stays as it is.
        showDialog(dialogDelegate.show(component, selectedIndex), this::selectOption);
    }

    private void selectOption(@IntRange(from = 0) int position) {
        final Select select = getComponent();
        // An out-of-range position clears selectedIndex but leaves the text and value as they are;
        // an example is -1 from indexOf for a stored value missing from values.
        if (position < 0 || position >= select.options.size()) {
            selectedIndex = null;
            return;
        }
        selectedIndex = position;
        Select.SelectOption option = select.options.get(position);
        editText.setText(option.label);
        setValue(option.value);
        // For example, the label "Region" with the option "North" gives "Region North".
        findViewById(ExpandIds.dropDown).setContentDescription(select.label + " " + option.label);
        // An option without a group hides the GroupView and drops its children; otherwise that
        // group is bound into it again.
        if (option.group == null) {
            groupView.setVisibility(GONE);
            groupView.removeAllViews();
        } else {
            groupView.setVisibility(VISIBLE);
            groupView.bind(option.group);
        }
    }

    private static void showDialog(@Nullable SelectionDialogHandle dialog,
                                   @NonNull SelectionDialogHandle.OnItemSelectedListener listener) {
        // A null dialog has nothing to attach to, so the listener is not set.
        if (dialog != null) {
            dialog.setListener(listener);
        }
    }

    @Override
    protected void inflateLayout() {
        IconTextInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @NonNull
    public SelectWidget setOptions(@Nullable List<Showcase.ShowcaseError> options) {
        this.options = options;
        return this;
    }

    @Override
    public void setOnParameterChangeListener(@Nullable ParameterChangeListener listener) {
        super.setOnParameterChangeListener(listener);
        // The field is null until the first setup; there the listener is passed on through
        // getOnParameterChangeListener.
        final GroupView groupView = this.groupView;
        if (groupView != null) {
            groupView.setParameterChangeListener(listener);
        }
    }

    @Override
    protected void setup(@NonNull Select component) {
        final TextInputLayout layout = findViewById(ExpandIds.selectInput);
        new ValidationBinder(new HintBinder(layout)).bind(component);
        editText = layout.getEditText();
        if (editText == null) {
            throw new NullPointerException("TextInputLayout should contain EditText!");
        }

        final View dropDownButton = findViewById(ExpandIds.dropDown);
        dropDownButton.setEnabled(!component.readOnly);
        dropDownButton.setContentDescription(component.label);

        // Looked up first, so an existing GroupView is reused instead of a second one being added.
        GroupView groupView = findViewById(ExpandIds.groupView);
        if (groupView == null) {
            groupView = createGroupView();
        }
        this.groupView = groupView;
        groupView.setParameterChangeListener(getOnParameterChangeListener());
        groupView.setParameters(options);

        String value = component.getValue();
        if (value != null) {
            // The index comes from values and is then used on options, so both lists must share
            // the same order.
            selectOption(component.values.indexOf(value));
        }

        final SelectionDialogHandle.DialogDelegate delegate = this.dialogDelegate;
        if (delegate != null) {
            // Any dialog that find returns for this component gets selectOption as its listener,
            // so selections from it also land here.
            showDialog(delegate.find(component), this::selectOption);
            dropDownButton.setOnClickListener(v -> onDropdownClick(component, v));
        } else {
            // Reached only with a null delegate: it throws in debuggable builds and logs
            // otherwise, and the button is left without a click handler.
            RequiredChecks.requirePresent(this, delegate, "dialogDelegate");
        }
        setErrorView(new InputLayoutErrorView(layout));
    }
}
