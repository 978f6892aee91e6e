package info.obmeza.dev.worldmap.models;

/**
 * A kind of nearby place: its name and the id of its icon drawable.
 */
public class Nearby {
    private String name;
    private int image;

    public Nearby(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
