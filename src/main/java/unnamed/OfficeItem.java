/*
 * Holds the name, address, icon, phone and email of one office. There are only getters, so these
 * fields stay null, except icon, which code in the same package can assign directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class OfficeItem {
    private String name;
    private String address;
    Drawable icon;
    private String phone;
    private String email;

    public OfficeItem() {

    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
