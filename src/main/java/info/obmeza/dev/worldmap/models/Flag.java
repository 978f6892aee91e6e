/*
 * Mutable bean with four String fields and a getter and setter for each. The class performs no
 * validation, and unset fields are null.
 */
package info.obmeza.dev.worldmap.models;

/**
 * The field regon is exposed under that exact spelling through getRegon and setRegon. Renaming it
 * changes those method names for every caller.
 */
public class Flag {
    private String countryName;
    private String imgName;
    private String capital;
    private String regon;

    public String getCapital() {
        return capital;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getImgName() {
        return imgName;
    }

    public String getRegon() {
        return regon;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setRegon(String regon) {
        this.regon = regon;
    }
}
