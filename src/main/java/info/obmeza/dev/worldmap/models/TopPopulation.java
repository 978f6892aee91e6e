/*
 * Mutable row for a ranked population table, with one int rank and six String fields behind plain
 * getters and setters. The class does no calculation, so change is stored as given and is never
 * computed from newPopulation and oldPopulation.
 */
package info.obmeza.dev.worldmap.models;

public class TopPopulation {
    /**
     * Rank is a primitive int and reads as 0 until set, so an unranked row sorts ahead of rank 1.
     */
    private int rank;
    private String coutry;
    /**
     * Both population figures are Strings, so any arithmetic means parsing them first. Text such
     * as a number with separators must be stripped by the caller before parsing.
     */
    private String newPopulation;
    private String oldPopulation;
    private String change;
    private String statistical;
    private String continental;

    public String getChange() {
        return change;
    }

    public String getContinental() {
        return continental;
    }

    public String getCoutry() {
        return coutry;
    }

    public String getNewPopulation() {
        return newPopulation;
    }

    public String getOldPopulation() {
        return oldPopulation;
    }

    public int getRank() {
        return rank;
    }

    public String getStatistical() {
        return statistical;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setContinental(String continental) {
        this.continental = continental;
    }

    public void setCoutry(String coutry) {
        this.coutry = coutry;
    }

    public void setNewPopulation(String newPopulation) {
        this.newPopulation = newPopulation;
    }

    public void setOldPopulation(String oldPopulation) {
        this.oldPopulation = oldPopulation;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }
}
