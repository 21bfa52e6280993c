/*
 * Draws an icon that fills from the bottom behind a moving wave. The constructor requires a
 * drawable from the view's styled attributes. onSizeChanged derives the wave dimensions from the
 * view size, allocates an offscreen mask bitmap with its own canvas, and posts message 1911 to the
 * EventHandler after 25 ms. Each onDraw paints the wave region into the mask, keeps only the icon
 * pixels inside it, and copies the result to the screen. It then shifts the wave sideways and
 * raises the water line for the next frame.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes;

import app.ui.ResourceIdHolder;

import app.carplay.ui.EventHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class WaveIconView extends View {

    public final Path path = new Path();
    public final Paint paint = new Paint();
    public float waveLength = 0;
    public float waveHeight = 0;
    public float waterLevel = 0;
    public float offsetX = 0;

    public float width = 0;
    public float height = 0;
    public Bitmap maskBitmap = null;
    public Canvas canvas = null;
    public Bitmap iconBitmap = null;
    public EventHandler handler = null;
    public Drawable iconDrawable = null;
    /**
     * Total horizontal travel of the wave; each frame adds waveLength / 50, and onDraw folds it
     * back into offsetX.
     */
    public float phase = 0;
    private static final int REFRESH_WHAT = 1911;

    public WaveIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIdHolder.resourceIds);
            iconDrawable = typedArray.getDrawable(0);
            typedArray.recycle();
        }
        // Throws when attrs is null or attribute index 0 is unset, so every constructed view has a
        // drawable for getBitmapFromDrawable to render.
        if (null == iconDrawable) {
            throw new NullPointerException("iconDrawable must be set");
        }
    }

    /**
     * Renders the drawable once at the current width and height and caches it. Opaque drawables
     * use RGB_565, which has no alpha; others use ARGB_8888. onSizeChanged clears the cache so the
     * icon is redrawn at the new size.
     */
    private Bitmap getBitmapFromDrawable() {
        if (null == iconBitmap) {
            int opacity = iconDrawable.getOpacity();
            Bitmap.Config quality;
            if (opacity != android.graphics.PixelFormat.OPAQUE) {
                quality = Bitmap.Config.ARGB_8888;
            } else {
                quality = Bitmap.Config.RGB_565;
            }
            iconBitmap = Bitmap.createBitmap((int) width, (int) height, quality);
            Canvas bitmapCanvas = new Canvas(iconBitmap);
            iconDrawable.setBounds(0, 0, (int) width, (int) height);
            iconDrawable.draw(bitmapCanvas);
        }
        return iconBitmap;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null == handler) {
            handler = new EventHandler(this);
        }
        // Attached again at a size it already has: no size change will restart the refresh.
        if (null != maskBitmap) {
            handler.sendEmptyMessageDelayed(REFRESH_WHAT, 25);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler currentHandler = handler;
        if (null != currentHandler) {
            // Passing null removes every pending callback and message, so no refresh fires while
            // the view is detached; the next attach creates a new handler.
            currentHandler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(-offsetX, waterLevel);
        // Adds three curve segments, each waveLength wide, bulging alternately down (indices 0 and
        // 2) and up (index 1). The path starts at -offsetX and spans 3 × waveLength = 2 × width,
        // so even with offsetX at its largest value, waveLength, it reaches x = 4/3 × width and
        // covers the whole view.
        for (int index = 0; index <= 2; index++) {
            int direction = index % 2 == 0 ? 1 : -1;
            path.rQuadTo(waveLength / 2, direction * waveHeight, waveLength, 0);
        }
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.reset();
        paint.setAntiAlias(true);
        // Draws onto the mask canvas, not the canvas passed in. SRC_IN then keeps icon pixels only
        // where the mask already has alpha, which is inside the wave fill.
        this.canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.canvas.drawBitmap(getBitmapFromDrawable(), 0, 0, paint);
        paint.reset();
        paint.setAntiAlias(true);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // Example: for width 300, waveLength is 200 and each frame adds 4. At phase 240 the
        // quotient is 1 (odd) and the remainder is 40, so offsetX = 200 − 40 = 160. The offset
        // rises from 0 to 200 and then falls back, so the wave sways back and forth.
        phase += waveLength / 50;
        int rectangleCount = (int) (phase / waveLength);
        float remainder = phase % waveLength;
        offsetX = rectangleCount % 2 == 1 ? waveLength - remainder : remainder;
        // Rises 1% of the height per frame, for example 4 px on a 400 px view, reaching the top
        // after 100 frames. Only onSizeChanged sets it back to the bottom.
        waterLevel -= height / 100;
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // For a 300 × 400 view: waveHeight is 48, waveLength is 200, and the water starts at y =
        // 400, the bottom edge.
        waveHeight = height * 0.12f;
        waveLength = width * 2 / 3;
        waterLevel = height;
        maskBitmap = Bitmap.createBitmap(
                (int) width, (int) height, Bitmap.Config.ARGB_8888
        );
        canvas = new Canvas(maskBitmap);
        iconBitmap = null;
        Handler currentHandler = handler;
        // When the size is set before attach, the handler is still null; onAttachedToWindow posts
        // the refresh later because maskBitmap is then non-null.
        if (null != currentHandler) {
            currentHandler.sendEmptyMessageDelayed(REFRESH_WHAT, 25);
        }
    }
}
