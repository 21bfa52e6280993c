/*
 * Draws a ShapeDrawable filled with fillColor and overlays one centered line of text in textColor.
 * The size falls back to the bounds whenever the configured width, height or text size is
 * negative. Alpha and color filter calls change only the text paint, not the shape fill.
 */
package app.carplay.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class TextShapeDrawable extends ShapeDrawable {
    public final int intrinsicHeight;
    public final int intrinsicWidth;
    public final Paint paint;
    public final String text;
    public final int textSize;
    public static final int ZERO = 0;

    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = this.getBounds();
        // Saving before translating lets restoreToCount undo the offset, so the text is drawn
        // relative to the top-left corner of the bounds.
        int count = canvas.save();
        canvas.translate(((float)bounds.left), ((float)bounds.top));
        // Despite its name, textHeight holds the width: intrinsicWidth, or the bounds width when
        // that is negative; textWidth likewise holds the height.
        int textHeight = this.intrinsicWidth < 0 ? bounds.width() : this.intrinsicWidth;

        int textWidth;
        if (this.intrinsicHeight < 0) {
            textWidth = bounds.height();
        }
        else {
            textWidth = this.intrinsicHeight;
        }

        int s = this.textSize;
        if (s < 0) {
            // Example: bounds of 100 by 60 with width, height and textSize all -1 give a size of
            // min(100, 60) / 2 = 30, drawn at x 50 and y 30 minus half of descent plus ascent,
            // which centers the glyphs because ascent is negative.
            s = Math.min(textHeight, textWidth) / 2;
        }

        Paint paint = this.paint;
        paint.setTextSize(((float)s));
        float textCenterX = ((float)(textHeight / 2));
        float textCenterY = ((float)(textWidth / 2)) - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(this.text, textCenterX, textCenterY, paint);
        canvas.restoreToCount(count);
    }

    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    public final int getOpacity() {
        // The value -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public TextShapeDrawable(TextShapeConfig config) {
        super(config.shape);
        this.intrinsicHeight = config.height;
        this.intrinsicWidth = config.width;
        this.text = config.text;
        int fillColor = config.fillColor;
        this.textSize = config.textSize;
        this.paint = new Paint();
        this.paint.setColor(config.textColor);
        this.paint.setAntiAlias(true);
        this.paint.setFakeBoldText(false);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTypeface(config.typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setStrokeWidth(((float)ZERO));
        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.rgb((((int)((0.9f * ((float)Color.red(fillColor)))))), (((int)((0.9f * ((float)Color.green(fillColor)))))), (((int)((0.9f * ((float)Color.blue(fillColor))))))));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(((float)ZERO));
        // The fill color goes on the shape's own paint, kept separate from the text paint.
        this.getPaint().setColor(fillColor);
    }
}
