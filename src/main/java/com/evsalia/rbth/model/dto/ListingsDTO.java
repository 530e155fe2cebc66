package com.evsalia.rbth.model.dto;

import java.util.List;

/**
 * One page of the API's listings.
 */
public class ListingsDTO {
    private List<DocDTO> docs;

    public List<DocDTO> getDocs() {
        return docs;
    }
}
