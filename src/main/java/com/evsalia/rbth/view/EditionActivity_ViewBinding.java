/*
 * Connects EditionActivity's toolbar, recycler and title fields to their views by id, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws, naming the field in its message, if a view is missing or has the wrong type.
 */
package com.evsalia.rbth.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.rbth.R;

public class EditionActivity_ViewBinding implements Unbinder {
  private EditionActivity target;

  @UiThread
  public EditionActivity_ViewBinding(EditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditionActivity_ViewBinding(EditionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_edition_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_edition_recycler, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_edition_toolbar_text, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call and the check sees the
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.title = null;
  }
}
