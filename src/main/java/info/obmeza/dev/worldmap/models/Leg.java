/*
 * Holds one route leg's start and end addresses and its distance and duration texts, with plain
 * getters and setters. No value is checked or parsed here.
 */
package info.obmeza.dev.worldmap.models;

/**
 * One leg of a directions route. Distance and duration are the response's display text.
 */
public class Leg {
    private String start_address;
    private String end_address;
    /**
     * Only the display text is kept, with no numeric value. Totals across legs therefore cannot be
     * computed from this class without parsing the text.
     */
    private String distance;
    private String duration;

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }
}
