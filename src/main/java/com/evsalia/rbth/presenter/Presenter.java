/*
 * Gives callers one type for any presenter, with its onStop and refresh calls.
 */
package com.evsalia.rbth.presenter;

public interface Presenter {

    void onStop();

    void refresh();
}
