/*
 * Debug settings screen. The presenter pushes the stored host, data-sync, client id and shop id
 * values into the text fields. The user picks one of three host modes with the radio buttons, and
 * a switch enables or disables those buttons. On back press every field is read and sent to the
 * presenter's applySettings. The widget fields are null until onViewCreated looks them up, so any
 * DebugView call or back press before that would throw.
 */
package ru.quasano.sdk.fines.presentation.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import payment.BaseActivity;

import ru.quasano.sdk.fines.presentation.BaseFragment;

import app.common2.LayoutIds;
import app.common2.ViewIds;

public final class DebugFragment extends BaseFragment<DebugPresenter> implements DebugView, BaseActivity.BackPressListener {

    /**
     * Filled by the generated binder with the instance returned by createPresenter.
     */
    @InjectPresenter
    DebugPresenter presenter;
    private RadioGroup hostGroup;
    private RadioButton tp1Radio;
    private RadioButton tp3Radio;
    private RadioButton customRadio;
    private EditText hostEdit;
    private EditText dataSyncEdit;
    private EditText clientIdEdit;
    private EditText shopIdEdit;
    private ViewGroup customHostContainer;
    private EditText moneyHostEdit;
    private EditText paymentsHostEdit;
    private SwitchCompat customHostSwitch;

    /**
     * Switch listener: enables or disables each radio button in the group, and the group itself,
     * to match the new checked state b.
     */
    private void onCustomHostToggled(CompoundButton compoundButton, boolean b) {
        setHostInputsEnabled(b);
        hostGroup.setEnabled(b);
    }

    /**
     * Ignores the checked id i and reads customRadio directly; the custom host inputs are GONE,
     * taking no layout space, unless the custom button is selected.
     */
    private void onHostGroupChanged(RadioGroup radioGroup, int i) {
        if (customRadio.isChecked()) {
            customHostContainer.setVisibility(View.VISIBLE);
        } else {
            customHostContainer.setVisibility(View.GONE);
        }
    }

    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    @Override
    public void showHost(String host) {
        hostEdit.setText(host);
    }

    @Override
    public void showMoneyHost(String host) {
        moneyHostEdit.setText(host);
    }

    /**
     * Maps 0 to the first radio, 1 to the second and any other value, e.g. 2 or -1, to the custom
     * radio. Checking a button in the RadioGroup unchecks the others and fires onHostGroupChanged,
     * so the custom container's visibility follows.
     */
    @Override
    public void selectHostMode(int mode) {
        if (mode == 0) {
            tp1Radio.setChecked(true);
        } else if (mode == 1) {
            tp3Radio.setChecked(true);
        } else {
            customRadio.setChecked(true);
        }
    }

    @Override
    public void showPaymentsHost(String host) {
        paymentsHostEdit.setText(host);
    }

    /**
     * setChecked fires onCustomHostToggled only when the state actually changes, so the explicit
     * setHostInputsEnabled call still syncs the buttons when the switch already matches.
     */
    @Override
    public void setCustomHostEnabled(boolean enabled) {
        customHostSwitch.setChecked(enabled);
        setHostInputsEnabled(enabled);
    }

    @Override
    public String getScreenTitle() {
        // Screen title shown by the host screen; it is a fixed Russian string.
        return "Отладка";
    }

    @Override
    public void showDataSync(String host) {
        dataSyncEdit.setText(host);
    }

    @Override
    public void showShopId(String shopId) {
        shopIdEdit.setText(shopId);
    }

    @Override
    public void showClientId(String clientId) {
        clientIdEdit.setText(clientId);
    }

    /**
     * Returns the instance held by BaseFragment, so Moxy binds that object rather than
     * constructing a new presenter.
     */
    @NonNull
    @ProvidePresenter
    public DebugPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Toggles each direct child of hostGroup; the text fields are left editable either way.
     */
    void setHostInputsEnabled(boolean enabled) {
        for (int i = 0; i < hostGroup.getChildCount(); i++) {
            hostGroup.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Back press is the save point: the current content of every field goes to applySettings,
     * including fields the presenter will overwrite in the preset modes.
     */
    @Override
    public void onBackPressed() {
        // Inverse of selectHostMode: first radio gives 0, second gives 1, custom or nothing
        // checked gives 2. Example: second radio checked, the first line yields 2 and the next
        // line overrides it to 1.
        int mode = tp1Radio.isChecked() ? 0 : 2;
        mode = tp3Radio.isChecked() ? 1 : mode;
        presenter.applySettings(customHostSwitch.isChecked(),
                mode,
                hostEdit.getText().toString(),
                dataSyncEdit.getText().toString(),
                clientIdEdit.getText().toString(),
                shopIdEdit.getText().toString(),
                moneyHostEdit.getText().toString(),
                paymentsHostEdit.getText().toString()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragmentDebug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostGroup = view.findViewById(ViewIds.hostGroup);
        customHostSwitch = view.findViewById(ViewIds.customHostSwitch);
        customHostContainer = view.findViewById(ViewIds.customHostContainer);

        // The listeners read the radio fields only when an event fires, which happens after this
        // method finishes, so assigning those fields below is still in time.
        customHostSwitch.setOnCheckedChangeListener((compoundButton, b) -> onCustomHostToggled(compoundButton, b));
        hostGroup.setOnCheckedChangeListener((radioGroup, i) -> onHostGroupChanged(radioGroup, i));
        tp1Radio = view.findViewById(ViewIds.tp1Radio);
        tp3Radio = view.findViewById(ViewIds.tp3Radio);
        customRadio = view.findViewById(ViewIds.customRadio);
        hostEdit = view.findViewById(ViewIds.hostEdit);
        dataSyncEdit = view.findViewById(ViewIds.dataSyncEdit);
        clientIdEdit = view.findViewById(ViewIds.clientIdEdit);
        shopIdEdit = view.findViewById(ViewIds.shopIdEdit);
        moneyHostEdit = view.findViewById(ViewIds.moneyHostEdit);
        paymentsHostEdit = view.findViewById(ViewIds.paymentsHostEdit);
    }

}
