package n0;

/** Stand-in for a media library internal that EventHandler's unreached branch passes on. */
public class a_2 {
}
