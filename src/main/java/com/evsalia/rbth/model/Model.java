package com.evsalia.rbth.model;

import com.evsalia.rbth.model.dto.ListingsDTO;

import rx.Observable;

/**
 * The site's listings of the current edition, a page at a time.
 */
public interface Model {
    Observable<ListingsDTO> getListings(int size, int page);
}
