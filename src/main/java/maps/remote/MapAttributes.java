/*
 * Holds one shared table of 26 int attribute identifiers. The class is abstract and declares
 * nothing else, so the table is read through the class name.
 */
package maps.remote;

public abstract class MapAttributes {
   public static final int[] attributeIds = {2130968635, 2130968661, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751,
           2130968752, 2130968753, 2130969317, 2130969318, 2130969319, 2130969320, 2130969420, 2130969448, 2130969449,
           2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970005,
           2130970039};
}
