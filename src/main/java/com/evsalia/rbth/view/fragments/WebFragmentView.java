/*
 * Text-size operations the web screen offers: read the size, change it, and pick one in a dialog.
 */
package com.evsalia.rbth.view.fragments;

public interface WebFragmentView {
    void changeTextSize(int size);
    int getTextSize();
    void openChangeTextSizeDialog();
}
