/*
 * Mutable record for one country, holding an int id, two double fields and fourteen Strings behind
 * plain getters and setters. It implements Serializable, so a whole instance can be written out
 * and read back through Java object serialization along with all its field values. The class
 * stores only what it is given. It does no parsing, validation or formatting, and no field is
 * derived from another.
 */
package info.obmeza.dev.worldmap.models;

import java.io.Serializable;

public class Country implements Serializable {
    /**
     * The id is a primitive int, so it reads as 0 until setId is called, and 0 cannot be told
     * apart from an unset id.
     */
    private int id;
    private String name;
    private String capital;
    private String flag;
    /**
     * Area, population and the other figures are kept as Strings, so arithmetic or sorting by
     * value needs the caller to parse them first. A non-numeric string is accepted as is.
     */
    private String area;
    private String currencyCode;
    private String population;
    private String language;
    private String typeCountry;
    private String isoCode;
    private String big_city;
    private String desity;
    private String phoneCode;
    private String timeZoom;
    private String gpp;
    private String domainInter;
    /**
     * Latitube and longtube are the only double fields. They default to 0.0 when never set, which
     * is itself a valid-looking value, so a caller cannot detect that they are missing.
     */
    private double latitube;
    private double longtube;

    public String getArea() {
        return area;
    }

    public String getBig_city() {
        return big_city;
    }

    public String getCapital() {
        return capital;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDesity() {
        return desity;
    }

    public String getDomainInter() {
        return domainInter;
    }

    public String getFlag() {
        return flag;
    }

    public String getGpp() {
        return gpp;
    }

    public int getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getLanguage() {
        return language;
    }

    public double getLatitube() {
        return latitube;
    }

    public double getLongtube() {
        return longtube;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPopulation() {
        return population;
    }

    public String getTimeZoom() {
        return timeZoom;
    }

    public String getTypeCountry() {
        return typeCountry;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBig_city(String big_city) {
        this.big_city = big_city;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDesity(String desity) {
        this.desity = desity;
    }

    public void setDomainInter(String domainInter) {
        this.domainInter = domainInter;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGpp(String gpp) {
        this.gpp = gpp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitube(double latitube) {
        this.latitube = latitube;
    }

    public void setLongtube(double longtube) {
        this.longtube = longtube;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setTimeZoom(String timeZoom) {
        this.timeZoom = timeZoom;
    }

    public void setTypeCountry(String typeCountry) {
        this.typeCountry = typeCountry;
    }
}
