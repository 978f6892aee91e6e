/*
 * Holds one row of the area table as four text fields with plain getters and setters and no
 * checks. Area keeps its thousands separators, as in "17,098,246", so parse it before comparing
 * values numerically.
 */
package info.obmeza.dev.worldmap.models;

/**
 * One row of the area table. Every field is display text.
 */
public class Area {
    private String country;
    private String area;
    private String capital;
    private String continent;

    public String getArea() {
        return area;
    }

    public String getCapital() {
        return capital;
    }

    public String getContinent() {
        return continent;
    }

    public String getCountry() {
        return country;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
