/*
 * A plain mutable record; ContactAdapter's song rows show only its title.
 */
package app.radio;

/**
 * One song of the MediaStore playlist: title, artist and file path.
 */
public final class PlaylistItem {
    public String title;
    public String artist;
    public String path;
}
