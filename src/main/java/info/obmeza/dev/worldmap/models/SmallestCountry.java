/*
 * Holds one ranked country's name, region, figure, description and image URL, all as strings, with
 * a getter and a setter for each. Fields stay null until set.
 */
package info.obmeza.dev.worldmap.models;

/**
 * A ranked country with an area (or other figure) as text, a description and an image URL.
 */
public class SmallestCountry {
    private String name;
    private String region;
    /**
     * The figure is free text, so units and separators stay as given. Parse it before doing any
     * numeric comparison.
     */
    private String area;
    private String content;
    private String imageLink;

    public String getArea() {
        return area;
    }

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

    public void setArea(String area) {
        this.area = area;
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
