/*
 * Exposes one shared static int array holding a single constant.
 */
package app.ui;

public abstract class ResourceIdHolder
{
   public static final int[] resourceIds = {2130969230};
}
