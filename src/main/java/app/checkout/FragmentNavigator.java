package app.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.Command;
import navigation.CommandNavigator;
import ru.quasano.sdk.fines.presentation.common.Message;

/**
 * Performs router commands on one fragment container: each screen key becomes a fragment made by
 * {@link #createFragment}, and every opened screen is put on the back stack under its key, except a dialog, which shows
 * over the screen.
 */
public abstract class FragmentNavigator implements CommandNavigator {

    private final FragmentManager fragmentManager;
    private final int containerId;

    private int enterAnimation;
    private int exitAnimation;
    private int popEnterAnimation;
    private int popExitAnimation;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Animations for the following transactions; 0 turns an animation off.
     */
    public void setAllAnimations(int enter, int exit, int popEnter, int popExit) {
        enterAnimation = enter;
        exitAnimation = exit;
        popEnterAnimation = popEnter;
        popExitAnimation = popExit;
    }

    @Override
    public void applyCommand(@NonNull Command command) {
        if (command instanceof Command.Forward) {
            Command.Forward forward = (Command.Forward) command;
            Fragment fragment = requireFragment(forward.getScreenKey(), forward.getTransitionData());
            if (fragment instanceof DialogFragment) {
                // A dialog screen shows over the current one and stays off the back stack.
                ((DialogFragment) fragment).show(fragmentManager, forward.getScreenKey());
                return;
            }
            newTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(forward.getScreenKey())
                    .commit();
        } else if (command instanceof Command.Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                closeScreen();
            }
        } else if (command instanceof Command.Replace) {
            Command.Replace replace = (Command.Replace) command;
            Fragment fragment = requireFragment(replace.getScreenKey(), replace.getTransitionData());
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                newTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(replace.getScreenKey())
                        .commit();
            } else {
                newTransaction()
                        .replace(containerId, fragment)
                        .commit();
            }
        } else if (command instanceof Command.BackTo) {
            backTo(((Command.BackTo) command).getScreenKey());
        } else if (command instanceof Command.SystemMessage) {
            showAlert(((Command.SystemMessage) command).getMessage());
        } else if (command instanceof Command.ShowMessage) {
            Message message = ((Command.ShowMessage) command).getMessage();
            if (message.getText() != null) {
                showMessage(message.getText(), message.getType());
            } else {
                showMessageResource(message.getMessageResId(), message.getType());
            }
        }
    }

    /**
     * Pops back to the entry named screenKey; null, or a key not on the back stack, pops back to
     * the root screen.
     */
    private void backTo(String screenKey) {
        if (screenKey != null) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                if (screenKey.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                    fragmentManager.popBackStackImmediate(screenKey, 0);
                    return;
                }
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(
                    fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private FragmentTransaction newTransaction() {
        return fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
    }

    private Fragment requireFragment(String screenKey, Object data) {
        Fragment fragment = createFragment(screenKey, data);
        if (fragment == null) {
            throw new IllegalArgumentException("No screen for key " + screenKey);
        }
        return fragment;
    }

    /**
     * Builds the screen for screenKey from the data passed with the command; null for an unknown key.
     */
    protected abstract Fragment createFragment(String screenKey, Object data);

    /**
     * Called by a back command on the last screen.
     */
    protected abstract void closeScreen();

    protected abstract void showMessageResource(@StringRes int resId, Message.Type type);

    protected abstract void showMessage(@NonNull String message, Message.Type type);

    protected abstract void showAlert(String message);
}
