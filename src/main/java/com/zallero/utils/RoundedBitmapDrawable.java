/*
 * Drawable that paints a bitmap as a rounded rectangle, inset slightly from its bounds. A
 * darkening radial gradient is layered on top. The constructor sets the paint and shader,
 * onBoundsChange sizes the rectangle and composes the gradient with the bitmap shader, and draw
 * paints the result. Nothing visible is drawn until bounds have been set, because the rectangle
 * starts empty.
 */
package com.zallero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {

    private BitmapShader shader;
    private final RectF rect = new RectF();
    private Paint paint;
    private float cornerRadius;
    private int inset;

    public RoundedBitmapDrawable(Bitmap bitmap, int cornerRadius, Context ctx) {

        float density = ctx.getResources().getDisplayMetrics().density;

        // The radius is used in pixels as passed; only the inset is converted from one dp, so at
        // density 2.0 the inset is 2 px.
        float scaledCornerRadius = (float) (cornerRadius);
        int scaledInset = (int) (1 * density); // Extra padding for shadow

        setup(bitmap, scaledCornerRadius, scaledInset);
    }

    private void setup(Bitmap bitmap, float cornerRadius, int inset) {

        this.cornerRadius = cornerRadius;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {

        // The shader is not scaled to the rectangle, so the bitmap is drawn at its own pixel size
        // from the top-left of the canvas, with edge pixels clamped outward.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getOpacity() {
        // Rounded corners and the semi-transparent shadow leave some pixels partly see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds of 100x80 with an inset of 2 give the rectangle (2, 2, 98, 78).
        rect.set(inset, inset, bounds.width() - inset, bounds.height() - inset);

        // The gradient is clear out to 70% of its radius and then darkens to semi-transparent
        // black at the edge. Its y centre is divided by 0.7 so that the 0.7 vertical scale below
        // maps it back onto the rectangle's centre: for centreY 40 it is 57.1, then 40 again after
        // scaling.
        RadialGradient topShader = new RadialGradient(rect.centerX(), rect.centerY() * 1f / 0.7f, rect.centerX() * 1.3f,
                new int[]{0x00000000, 0x00000000, 0x7F000000},
                new float[]{0f, 0.7f, 1}, Shader.TileMode.CLAMP);

        Matrix m = new Matrix();
        // Squashing the gradient vertically turns the circle into an ellipse: its horizontal
        // radius is 1.3 times centreX and its vertical radius 0.7 of that.
        m.setScale(1, 0.7f);
        topShader.setLocalMatrix(m);

        // The shadow is built from the original bitmap shader on every bounds change, so earlier
        // shadows do not stack.
        paint.setShader(new ComposeShader(shader, topShader, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
