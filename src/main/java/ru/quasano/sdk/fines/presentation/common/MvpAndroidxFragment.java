/*
 * Ties a Moxy MvpDelegate to an androidx Fragment's lifecycle: the delegate is created lazily on
 * first use, attached in onStart and onResume, detached in onStop, onSaveInstanceState and
 * onDestroyView, and destroyed only when the fragment is leaving for good. stateSaved is set in
 * onSaveInstanceState and cleared in onStart and onResume; onDestroy reads it to keep the delegate
 * when state has just been saved.
 */
package ru.quasano.sdk.fines.presentation.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import moxy.MvpDelegate;

public abstract class MvpAndroidxFragment extends Fragment {
    private MvpDelegate<? extends MvpAndroidxFragment> mvpDelegate;
    private boolean stateSaved;

    public MvpDelegate getMvpDelegate() {
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate<>(this);
        }

        return this.mvpDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the activity finishing the delegate is destroyed; otherwise it is destroyed only if
        // this fragment or some ancestor is being removed, and never right after a state save,
        // which also clears the flag.
        if (this.getActivity().isFinishing()) {
            this.getMvpDelegate().onDestroy();
        } else {
            if (this.stateSaved) {
                this.stateSaved = false;
                return;
            }

            boolean anyParentIsRemoving = false;

            Fragment parent;
            // Walks up the parent chain, stopping at the first ancestor whose isRemoving is true
            // or at the top.
            for (parent = this.getParentFragment(); !anyParentIsRemoving && parent != null; parent = parent.getParentFragment()) {
                anyParentIsRemoving = parent.isRemoving();
            }

            if (this.isRemoving() || anyParentIsRemoving) {
                this.getMvpDelegate().onDestroy();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached from this view before the delegate drops its view, so no command
        // reaches a destroyed view.
        this.getMvpDelegate().onDetach();
        this.getMvpDelegate().onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.stateSaved = false;
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        this.stateSaved = true;
        this.getMvpDelegate().onSaveInstanceState(outState);
        this.getMvpDelegate().onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stateSaved = false;
        this.getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getMvpDelegate().onDetach();
    }

}
