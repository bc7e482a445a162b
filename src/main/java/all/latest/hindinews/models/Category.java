package all.latest.hindinews.models;

/**
 * Class Category
 */
public class Category {
    private String slug;
    private String name;

    /**
     * Get slug
     *
     * @return slug slug of Category
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Set slug
     *
     * @param slug slug of Category
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Get name
     *
     * @return name name of Category
     */
    public String getName() {
        return name;
    }

    /**
     * Set name
     *
     * @param name name of Category
     */
    public void setName(String name) {
        this.name = name;
    }
}
