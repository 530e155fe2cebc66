/*
 * Holds one listing's display fields as strings, set once by the constructor and never changed.
 * equals compares all seven fields with Objects.equals, so a null matches only a null. hashCode
 * hashes the same seven fields, which keeps the two methods consistent for sets and maps.
 */
package com.evsalia.rbth.presenter.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * A listing as the screens show it. Serializable, since lists of them travel in Bundles and
 * Intents; equal by value.
 */
public class ListingVO implements Serializable {
    /**
     * Has no getter, and takes part only in equals and hashCode.
     */
    private final String id;
    private final String type;
    private final String title;
    private final String imageUrl;
    private final String category;
    /** The mobile page, which the pager shows. */
    private final String hRef;
    /** The full page, which Share sends. */
    private final String shareHref;

    /**
     * Fields come in the order id, type, title, imageUrl, category, hRef, shareHref. All are
     * strings, so swapped arguments still compile but show the wrong text.
     */
    public ListingVO(String id, String type, String title, String imageUrl, String category, String hRef, String shareHref) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.category = category;
        this.hRef = hRef;
        this.shareHref = shareHref;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public String gethRef() {
        return hRef;
    }

    public String getShareHref() {
        return shareHref;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and it returns false for null.
        if (!(o instanceof ListingVO)) return false;
        ListingVO that = (ListingVO) o;
        return Objects.equals(id, that.id) && Objects.equals(type, that.type) && Objects.equals(title, that.title)
                && Objects.equals(imageUrl, that.imageUrl) && Objects.equals(category, that.category)
                && Objects.equals(hRef, that.hRef) && Objects.equals(shareHref, that.shareHref);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, title, imageUrl, category, hRef, shareHref);
    }
}
