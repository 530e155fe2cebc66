/*
 * Lets a fragment take over back presses that MainActivity forwards to it.
 */
package com.evsalia.rbth.presenter.listeners;

public interface IOnBackPressedListener {
    void onBackPressed();
}
