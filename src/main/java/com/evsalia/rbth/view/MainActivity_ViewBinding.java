/*
 * Looks up MainActivity's views by id into its fields and wires four click handlers through
 * DebouncingOnClickListener, each forwarding to the matching MainActivity method. Views that carry
 * a handler are also kept in fields of this object so unbind can detach their listeners later. The
 * constructor needs the layout already set, because a missing id or a wrong view type makes the
 * lookup throw with the field or method named in the message. unbind may run once; it nulls the
 * activity's fields and removes the listeners together.
 */
package com.evsalia.rbth.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.evsalia.rbth.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can clear the click listener set on this view.
   */
  private View editionButtonView;

  private View backToolbarButtonView;

  /**
   * The fab views have no field on the activity, so this reference is the only one kept for
   * detaching their listener.
   */
  private View fabTextSizeView;

  private View fabShareView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, toolbar included, so every bound id can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar_text, "field 'title'", TextView.class);
    target.contentFragment = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentFragment'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_error_layout, "field 'errorLayout'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.main_activity_error_layout_retry_button, "field 'retryButton'", Button.class);
    View view;
    // The view is fetched untyped first because it serves both the field, after a cast, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_edition_button, "field 'editionButton' and method 'onEditionButtonClick'");
    target.editionButton = Utils.castView(view, R.id.activity_main_toolbar_edition_button, "field 'editionButton'", ImageButton.class);
    editionButtonView = view;
    // The debouncing listener ignores clicks that come too close together, so a double tap does
    // not open EditionActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditionButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_back_button, "field 'backToolbarButton' and method 'onBackToolbarClick'");
    target.backToolbarButton = Utils.castView(view, R.id.activity_main_toolbar_back_button, "field 'backToolbarButton'", ImageButton.class);
    backToolbarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackToolbarClick(clicked);
      }
    });
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionsMenu.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar_logo, "field 'toolbarLogo'", TextView.class);
    // Only the click method is bound for this view, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.fab_text_size, "method 'onFabTextClick'");
    fabTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabTextClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_share, "method 'onFabShareClick'");
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabShareClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.contentFragment = null;
    target.errorLayout = null;
    target.retryButton = null;
    target.editionButton = null;
    target.backToolbarButton = null;
    target.floatingActionButton = null;
    target.toolbarLogo = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through their
    // final target reference.
    editionButtonView.setOnClickListener(null);
    editionButtonView = null;
    backToolbarButtonView.setOnClickListener(null);
    backToolbarButtonView = null;
    fabTextSizeView.setOnClickListener(null);
    fabTextSizeView = null;
    fabShareView.setOnClickListener(null);
    fabShareView = null;
  }
}
