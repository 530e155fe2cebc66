/*
 * Reports which edition row was tapped, as its position in the list.
 */
package com.evsalia.rbth.presenter.listeners;

public interface OnEditionSelectListener{
    void onEditionSelect(int position);
}
