/*
 * Article item for a playlist video. Besides plain getters, it turns its image template into a
 * thumbnail URL for a requested width at a 16:9 ratio.
 */
package bbc.newsbeat.models.article;

public class SmpPlaylistVideo implements ArticleItem {

    private String caption;

    private String pid;

    private int duration;

    private String image_template;

    private String warning;

    private String title;

    public String getPid() {
        return pid;
    }

    public String getWarning() {
        return warning;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public String getCaption() {
        return caption;
    }

    public String getImageTemplate(){ return image_template; }

    public SmpPlaylistVideo(String caption, String pid, int duration, String image_template, String warning, String title) {
        this.caption = caption;
        this.pid = pid;
        this.duration = duration;
        this.image_template = image_template;
        this.warning = warning;
        this.title = title;
    }

    public String getImageUrlForWidth(int width) {

        // We have to ensure that the width is divisible by 16
        int roundedWidth = width - (width % 16);

        // For a width of 1080, 1080 % 16 is 8, so roundedWidth is 1072 and the height is 1072 * 9
        // / 16 = 603. A multiple of 16 always divides evenly here.
        int height = roundedWidth * 9 / 16;

        // Replace the image template with this width and height
        return getImageTemplate().replace("$recipe", roundedWidth+"x"+height);
    }
}
