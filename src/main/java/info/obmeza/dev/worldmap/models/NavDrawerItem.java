package info.obmeza.dev.worldmap.models;

/**
 * A navigation row that holds only its title.
 */
public class NavDrawerItem {
    private String title;

    public NavDrawerItem() {
    }

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
