/*
 * Shows a help screen whose layout and title depend on two flags passed through fragment
 * arguments. newInstance stores the flags in a Bundle, onCreate reads them back into fields,
 * onCreateView picks the layout from the license flag alone, and getScreenTitle picks the title
 * from both flags and from whether YooFinesSDK is enabled. When that SDK mode is on, onViewCreated
 * also sets up the layout's toolbar as the activity's action bar.
 */
package ru.quasano.sdk.fines.presentation.helpscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.presentation.BaseFragment;
import ru.quasano.sdk.fines.presentation.widget.ToolbarWithTint;

import app.common2.DrawableIds;
import app.common2.ViewIds;
import app.common2.LayoutIds;
import app.common2.StringIds;

import payment.BaseActivity;

public class HelpFragment extends BaseFragment<HelpPresenter> {

    private static final String SHOW_LICENSE_HELP = "SHOW_LICENSE_HELP";
    private static final String SHOW_FINE_HELP = "SHOW_FINE_HELP";

    @InjectPresenter
    HelpPresenter presenter;

    private boolean showLicenseHelp;
    private boolean showFineHelp;

    /**
     * Create the fragment through this method: onCreate reads getArguments without a null check.
     */
    public static HelpFragment newInstance(final boolean showLicenseHelp, final boolean showFineHelp) {
        final Bundle args = new Bundle();
        args.putBoolean(SHOW_LICENSE_HELP, showLicenseHelp);
        args.putBoolean(SHOW_FINE_HELP, showFineHelp);

        final HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @ProvidePresenter
    @NonNull
    public HelpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public String getScreenTitle() {
        // Fine help wins first, then an enabled SDK gives an empty title, then the license flag
        // decides; for example showLicenseHelp true, showFineHelp false and the SDK disabled give
        // licenseHelpTitle.
        return showFineHelp ? getString(StringIds.fineHelpTitle) :
                YooFinesSDK.isEnabled() ?
                        "" : showLicenseHelp ? getString(StringIds.licenseHelpTitle) :
                                getString(StringIds.helpTitle);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLicenseHelp = getArguments().getBoolean(SHOW_LICENSE_HELP);
        showFineHelp = getArguments().getBoolean(SHOW_FINE_HELP);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // showFineHelp changes only the title, not the layout.
        return showLicenseHelp
                ? inflater.inflate(LayoutIds.licenseHelp, container, false)
                : inflater.inflate(LayoutIds.help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (YooFinesSDK.isEnabled()) {
            // Assumes the inflated layout holds a ToolbarWithTint with this id and that the host
            // activity is a BaseActivity; otherwise the lookup or the cast below throws.
            final ToolbarWithTint toolbar = view.findViewById(ViewIds.toolbar);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(requireContext(), DrawableIds.navigationIcon));

            ((BaseActivity) requireActivity()).setSupportActionBar(toolbar);
        }
    }

}
