/*
 * Mutable settings read once by the TextShapeDrawable constructor; later changes to its int or
 * text fields do not reach a drawable already built.
 */
package app.carplay.ui;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class TextShapeConfig {
    public String text;
    public int fillColor;
    public int width;
    public int height;
    public Typeface typeface;
    public RectShape shape;
    public int textColor;
    public int textSize;
}
