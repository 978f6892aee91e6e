package info.obmeza.dev.worldmap.models;

/**
 * A contact to invite: the name shown and the phone number.
 */
public class Phone {
    private String displayName;
    private String phone;

    public Phone(String displayName, String phone) {
        this.displayName = displayName;
        this.phone = phone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }
}
