/*
 * Mutable bean of four String fields, nameLeader, countryName, imgLeader and flag, with plain
 * accessors. Unset fields are null.
 */
package info.obmeza.dev.worldmap.models;

/**
 * The class has no behaviour beyond storing values. Each setter overwrites its field without any
 * check.
 */
public class Leader {
    private String nameLeader;
    private String countryName;
    private String imgLeader;
    private String flag;

    public String getCountryName() {
        return countryName;
    }

    public String getFlag() {
        return flag;
    }

    public String getImgLeader() {
        return imgLeader;
    }

    public String getNameLeader() {
        return nameLeader;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setImgLeader(String imgLeader) {
        this.imgLeader = imgLeader;
    }

    public void setNameLeader(String nameLeader) {
        this.nameLeader = nameLeader;
    }
}
