/*
 * Mutable bag of four strings; every field stays null until it is set.
 */
package app.carplay.ui;

public final class ItemStrings {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
