/*
 * Mutable record for one mountain, with two int fields and nine String fields behind plain getters
 * and setters. It implements Serializable, so an instance and all its field values can go through
 * Java object serialization as one unit. No value is parsed, checked or computed from another.
 */
package info.obmeza.dev.worldmap.models;

import java.io.Serializable;

public class Mountain implements Serializable {
    /**
     * The id and rank fields are primitive ints that read as 0 until set. Only these two fields
     * can be compared numerically without parsing.
     */
    private int id;
    private String link;
    private String range;
    private String parentMountain;
    private String name;
    /**
     * Height is a String, so ordering by it compares text. For example, "900" sorts after "8848"
     * unless the caller parses it first.
     */
    private String height;
    /**
     * Latitude and longtitude are Strings here, unlike the double fields used in Country. A caller
     * needing numbers must parse them and handle a null or malformed value itself.
     */
    private String latitude;
    private String longtitude;
    /**
     * gpsCoordinates is set on its own and is not built from latitude and longtitude. Nothing
     * keeps the three fields consistent with each other.
     */
    private String gpsCoordinates;
    private String firstAscent;
    private int rank;

    public String getFirstAscent() {
        return firstAscent;
    }

    public String getGpsCoordinates() {
        return gpsCoordinates;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLink() {
        return link;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getName() {
        return name;
    }

    public String getParentMountain() {
        return parentMountain;
    }

    public String getRange() {
        return range;
    }

    public int getRank() {
        return rank;
    }

    public void setFirstAscent(String firstAscent) {
        this.firstAscent = firstAscent;
    }

    public void setGpsCoordinates(String gpsCoordinates) {
        this.gpsCoordinates = gpsCoordinates;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentMountain(String parentMountain) {
        this.parentMountain = parentMountain;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
