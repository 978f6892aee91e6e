/*
 * Carries one EU member state as seven text fields, each with a getter and a setter. Nothing is
 * validated, so any field stays null until its setter runs, and callers must check for null before
 * display.
 */
package info.obmeza.dev.worldmap.models;

/**
 * One EU member state. Every field is display text; area may hold HTML markup.
 */
public class EU {
    private String countryName;
    private String capital;
    private String date;
    private String area;
    private String region;
    /**
     * Population is text, so any separators or units reach the display unchanged. Strip them and
     * parse the value before sorting or summing.
     */
    private String population;
    private String flag;

    public String getArea() {
        return area;
    }

    public String getCapital() {
        return capital;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public String getPopulation() {
        return population;
    }

    public String getRegion() {
        return region;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
