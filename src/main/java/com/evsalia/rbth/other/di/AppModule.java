package com.evsalia.rbth.other.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies what needs the application context: the image loader of the list.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Picasso providePicasso() {
        return Picasso.with(context);
    }
}
