/*
 * Mutable bean of five String fields with a plain getter and setter for each. Nothing is checked
 * or derived, and unset fields read as null.
 */
package info.obmeza.dev.worldmap.models;

/**
 * No constructor is declared, so an instance starts with every field null until the setters fill
 * it.
 */
public class Asean {
    private String name;
    private String region;
    private String flag;
    private String capital;
    private String date;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getFlag() {
        return flag;
    }

    public String getCapital() {
        return capital;
    }

    public String getDate() {
        return date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
