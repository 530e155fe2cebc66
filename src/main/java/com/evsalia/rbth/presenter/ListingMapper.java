/*
 * Turns a ListingsDTO page into a list of ListingVO objects, one per doc and in order. The
 * presenters' RxJava chains use it as their map function. Each doc's cover path and category label
 * come from the helper methods below. A null DTO maps to null.
 */
package com.evsalia.rbth.presenter;

import com.evsalia.rbth.model.dto.DocDTO;
import com.evsalia.rbth.model.dto.ListingsDTO;
import com.evsalia.rbth.presenter.vo.ListingVO;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ListingMapper implements Func1<ListingsDTO, List<ListingVO>> {

    @Inject
    public ListingMapper() {
    }

    @Override
    public List<ListingVO> call(ListingsDTO listingsDTO) {
        if (listingsDTO == null) {
            return null;
        }
        // The stream runs at once over the in-memory docs list, so toBlocking().first() returns
        // the collected list straight away. An empty docs list gives an empty list.
        return Observable.from(listingsDTO.getDocs())
                .map(d -> new ListingVO(d.getId(),
                        d.getType(),
                        d.getTitle(),
                        getCoverPaths(d),
                        getCategory(d),
                        d.getMobileHref(),
                        d.getHref()))
                .toList()
                .toBlocking()
                .first();
    }

    /**
     * Returns the cover's article path, or null when the doc has no cover.
     */
    private String getCoverPaths(DocDTO doc) {
        if (doc.getCover() != null) {
            return doc.getCover().getPaths().getArticle();
        }
        return null;
    }

    /**
     * Falls back in this order: category, first trend, first tag, first author, then "". A list
     * that is absent or empty is passed over.
     */
    private String getCategory(DocDTO d) {
        if (d.getCategory() != null) {
            return d.getCategory().getTitle();
        } else if (d.getTrends() != null && !d.getTrends().isEmpty()) {
            return d.getTrends().get(0).getTitle();
        } else if (d.getTags() != null && !d.getTags().isEmpty()) {
            return d.getTags().get(0).getTitle();
        } else if (d.getAuthors() != null && !d.getAuthors().isEmpty()) {
            return d.getAuthors().get(0).getTitle();
        } else {
            return "";
        }
    }
}
