/*
 * Plain holder built per cursor row by PermissionListener; either field is null when that row's
 * column is null.
 */
package contacts;

/**
 * One phone contact as listed by ContactListFragment: display name and phone number.
 */
public final class Contact {
    public String name;
    public String contact;

    public Contact(String name, String contact) {
        this.name = name;
        this.contact = contact;
    }
}
