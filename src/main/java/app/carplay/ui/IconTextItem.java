/*
 * Immutable pair of an image resource ID and a label, bound to one row by IconTextAdapter.
 */
package app.carplay.ui;

// 类固定在 ListView 的一行上的单个项
public final class IconTextItem
{
    public final int iconResId;
    public final String label;

    public IconTextItem(int resId, String s) {
        this.iconResId = resId;
        this.label = s;
    }
}
