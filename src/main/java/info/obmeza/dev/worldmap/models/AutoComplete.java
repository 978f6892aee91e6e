package info.obmeza.dev.worldmap.models;

/**
 * One place suggestion: the description text of a prediction.
 */
public class AutoComplete {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
