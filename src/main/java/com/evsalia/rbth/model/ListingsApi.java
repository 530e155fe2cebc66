/*
 * Declares the listings request: the edition fills the path, size and page become query
 * parameters, and the parsed page arrives as an Observable.
 */
package com.evsalia.rbth.model;

import com.evsalia.rbth.model.dto.ListingsDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The site's API, implemented by Retrofit.
 */
public interface ListingsApi {
    @GET("{edition}/api/listings")
    Observable<ListingsDTO> getListings(@Path("edition") String edition, @Query("size") int size, @Query("page") int page);
}
