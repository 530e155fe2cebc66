/*
 * Supplies ListingMapper instances: create always returns the one shared factory, and each get
 * builds a new mapper.
 */
package com.evsalia.rbth.presenter;

import dagger.internal.Factory;

public final class ListingMapper_Factory implements Factory<ListingMapper> {
  private static final ListingMapper_Factory INSTANCE = new ListingMapper_Factory();

  @Override
  public ListingMapper get() {
    return new ListingMapper();
  }

  public static Factory<ListingMapper> create() {
    return INSTANCE;
  }
}
