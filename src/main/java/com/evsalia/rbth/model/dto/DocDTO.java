/*
 * Mirrors one listing's JSON object so the Gson converter can fill the private fields by name.
 * Each getter hands back its field as received. The nested classes model the cover's image links
 * and the titled items used for category, trends, tags and authors.
 */
package com.evsalia.rbth.model.dto;

import java.util.List;

/**
 * One listing as the API sends it. Absent fields stay null.
 */
public class DocDTO {
    private String id;
    private String type;
    private String title;
    /**
     * Reached as cover, then paths, then article for the list image, and any of the three links
     * may be null.
     */
    private Cover cover;
    private Titled category;
    private List<Titled> trends;
    private List<Titled> tags;
    private List<Titled> authors;
    private String mobileHref;
    private String href;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Cover getCover() {
        return cover;
    }

    public Titled getCategory() {
        return category;
    }

    public List<Titled> getTrends() {
        return trends;
    }

    public List<Titled> getTags() {
        return tags;
    }

    public List<Titled> getAuthors() {
        return authors;
    }

    public String getMobileHref() {
        return mobileHref;
    }

    public String getHref() {
        return href;
    }

    /** A category, trend, tag or author. */
    public static class Titled {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Only wraps Paths, matching the nesting of the cover object in the JSON.
     */
    public static class Cover {
        private Paths paths;

        public Paths getPaths() {
            return paths;
        }
    }

    /** Image URLs of a cover; the list shows the article one. */
    public static class Paths {
        private String article;

        public String getArticle() {
            return article;
        }
    }
}
