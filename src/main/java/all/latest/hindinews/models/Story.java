/*
 * Mutable holder for one story entry: position, title, slug, image URL, description and link.
 * position and slug have setters but no getters here, so this class stores them without exposing
 * them.
 */
package all.latest.hindinews.models;

/**
 * Class Story
 */
public class Story {

    /**
     * Primitive, so it is 0 until setPosition is called.
     */
    private int position;
    private String title;
    private String slug;
    private String imageUrl;
    private String description;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
