/*
 * Plain holder for one article: numeric post id, title, content, image URL, date and link URL,
 * kept in public fields that the accessors also read and write.
 */
package all.latest.hindinews.models;

public class Article {
    /**
     * postId is a boxed Integer, so getPostId returns null until it is set.
     */
    public Integer postId;
    public String title;
    public String content;
    public String imageUrl;
    /**
     * date has a setter but no getter here; it can be read only through the public field.
     */
    public String date;
    public String url;

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
