/*
 * Mutable bean of four String fields, name, id, rainFail and imgName, with plain getters and
 * setters.
 */
package info.obmeza.dev.worldmap.models;

public class Rain {
    private String name;
    /**
     * The id field is a String here, not an int, so it compares as text. It can also be null,
     * while an int id would default to 0.
     */
    private String id;
    private String rainFail;
    private String imgName;

    public String getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getName() {
        return name;
    }

    public String getRainFail() {
        return rainFail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRainFail(String rainFail) {
        this.rainFail = rainFail;
    }
}
