package info.obmeza.dev.worldmap.models;

/**
 * One search history row: its id, the address searched and when, all as text.
 */
public class History {
    private String id;
    private String name;
    private String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
