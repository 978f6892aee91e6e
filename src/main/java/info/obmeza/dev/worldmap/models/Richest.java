package info.obmeza.dev.worldmap.models;

/**
 * A ranked entry with a name, region, description and an image URL. Used for countries, deserts,
 * beaches, seas and wonders alike.
 */
public class Richest {
    private String name;
    private String region;
    private String content;
    private String imageLink;

    public String getContent() {
        return content;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
