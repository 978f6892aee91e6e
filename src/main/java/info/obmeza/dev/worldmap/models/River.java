/*
 * Holds one river row: name, location, length and rank as text, plus an integer id. The id can be
 * set but has no getter, so nothing reads it back through this class.
 */
package info.obmeza.dev.worldmap.models;

/**
 * One row of the river table. Length and rank are kept as read, as text.
 */
public class River {
    private int id;
    private String name;
    private String location;
    private String length;
    /**
     * Rank is text, so sorting by it compares characters: "10" orders before "2".
     */
    private String rank;

    public String getLength() {
        return length;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
