/*
 * Holds a country's title, population text and region behind plain accessors. Because population
 * keeps its separators, strip them and parse the number before comparing or sorting by size.
 */
package info.obmeza.dev.worldmap.models;

/**
 * A country by population. The population keeps its thousands separators as text.
 */
public class Population {
    private String title;
    private String population;
    private String region;

    public String getPopulation() {
        return population;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
