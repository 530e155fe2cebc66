package com.evsalia.rbth.model;

import com.evsalia.rbth.R;
import com.evsalia.rbth.model.dto.ListingsDTO;
import com.evsalia.rbth.other.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches listings over HTTP from the server that R.string.server_url names. Results arrive on the
 * main thread, since every subscriber touches views.
 */
public class ModelImpl implements Model {
    private final ListingsApi api = new Retrofit.Builder()
            .baseUrl(App.getInstance().getString(R.string.server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ListingsApi.class);

    @Override
    public Observable<ListingsDTO> getListings(int size, int page) {
        // The edition is read on each request, so a newly picked one applies at once.
        return api.getListings(App.getInstance().getEdition(), size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
