/*
 * Mutable bean holding six String fields for one entry, each read and written through a plain
 * getter and setter pair. No field is validated or converted, and every field stays null until its
 * setter is called.
 */
package info.obmeza.dev.worldmap.models;

/**
 * The setters are independent, so any combination of fields may be set. Values come back exactly
 * as stored, including null or empty strings.
 */
public class Apec {
    private String countryName;
    private String region;
    private String usedName;
    private String date;
    private String gpp;
    private String flag;

    public String getCountryName() {
        return countryName;
    }

    public String getRegion() {
        return region;
    }

    public String getUsedName() {
        return usedName;
    }

    public String getDate() {
        return date;
    }

    public String getGpp() {
        return gpp;
    }

    public String getFlag() {
        return flag;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUsedName(String usedName) {
        this.usedName = usedName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGpp(String gpp) {
        this.gpp = gpp;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
