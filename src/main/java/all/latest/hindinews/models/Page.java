/*
 * Mutable holder for a page's id, name, slug, image URL, content, link, author, summary, date,
 * description and notification flag, filled through its setters. Not every field can be read back:
 * content and author have setters but no getters in this class. The other fields each have a
 * matching getter.
 */
package all.latest.hindinews.models;

/**
 * Class Page
 */
public class Page {
    /**
     * Primitive, so it reads 0 until set.
     */
    private int pageId;
    private String name;
    private String slug;
    private String imageUrl;
    private String content;
    private String link;
    private String author;
    private String summary;
    private String date;
    /**
     * Starts as an empty string, so getDescription returns "" rather than null until a value is
     * set; passing null to the setter stores null.
     */
    private String description = "";
    /**
     * A boxed Boolean defaulting to false. The setter accepts null, after which
     * getShowNotification returns null, and unboxing that value to a boolean throws
     * NullPointerException.
     */
    private Boolean showNotification = false;

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setShowNotification(Boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return this.slug;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return this.description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Boolean getShowNotification() {
        return showNotification;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
