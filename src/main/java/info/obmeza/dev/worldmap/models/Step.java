/*
 * Holds one directions step's instruction, travel mode, duration, distance and maneuver as
 * strings. Every field is a String, so the whole object serializes without custom code when a step
 * list is put into a Bundle.
 */
package info.obmeza.dev.worldmap.models;

import java.io.Serializable;

/**
 * One step of a directions leg. Serializable, since the list of steps is passed in a Bundle.
 * html_instructions holds HTML markup.
 */
public class Step implements Serializable {
    private String html_instructions;
    /**
     * Travel mode has a setter but no getter. It is stored and carried along with the step but is
     * never read back through this class.
     */
    private String travel_mode;
    private String duration;
    private String distance;
    private String maneuver;

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getHtml_instructions() {
        return html_instructions;
    }

    public String getManeuver() {
        return maneuver;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHtml_instructions(String html_instructions) {
        this.html_instructions = html_instructions;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    public void setTravel_mode(String travel_mode) {
        this.travel_mode = travel_mode;
    }
}
