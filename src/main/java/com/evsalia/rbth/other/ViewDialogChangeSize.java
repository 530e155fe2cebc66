/*
 * Builds a seek-bar dialog over the page zoom and hands the chosen value to the view only when OK
 * is tapped.
 */
package com.evsalia.rbth.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.evsalia.rbth.R;
import com.evsalia.rbth.view.fragments.WebFragmentView;

/**
 * Lets the user pick the web text zoom, in percent, starting from the current one.
 */
public class ViewDialogChangeSize {
    private static final int MIN_SIZE = 50;
    private static final int MAX_SIZE = 200;

    public void showDialog(Activity activity, final WebFragmentView view) {
        final SeekBar seekBar = (SeekBar) LayoutInflater.from(activity).inflate(R.layout.dialog_change_size, null);
        // The bar runs from 0 to 150 and is offset by MIN_SIZE, so progress 0 means 50 percent and
        // 150 means 200.
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        // The offset is removed here and added back on OK, so a zoom of 100 shows as progress 50
        // and returns as 100.
        seekBar.setProgress(view.getTextSize() - MIN_SIZE);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_size)
                .setView(seekBar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> view.changeTextSize(seekBar.getProgress() + MIN_SIZE))
                .show();
    }
}
