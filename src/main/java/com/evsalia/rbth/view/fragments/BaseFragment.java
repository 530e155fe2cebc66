package com.evsalia.rbth.view.fragments;

import androidx.fragment.app.Fragment;

import com.evsalia.rbth.presenter.BasePresenter;

/**
 * Stops the fragment's presenter when the fragment stops.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract BasePresenter getPresenter();

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }
}
