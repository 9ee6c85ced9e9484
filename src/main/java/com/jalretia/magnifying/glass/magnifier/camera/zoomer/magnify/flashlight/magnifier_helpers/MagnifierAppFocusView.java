/*
 * Custom view that draws a black stroked rectangle with a drop shadow over a touched area, and
 * nothing otherwise. setHaveTouch supplies the flag and the rectangle, and onDraw reads them.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MagnifierAppFocusView extends View {

    private Paint paint = new Paint();
    private Rect touchArea;
    private boolean haveTouch;

    public MagnifierAppFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setAntiAlias(true);
        try {
            paint.setShadowLayer(5, 6, 6, 0x80000000);
            // Draws this view in a software layer with this paint, so the shadow set above, offset
            // 6 px in x and y with radius 5, is rendered.
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        haveTouch = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (haveTouch) {
            canvas.drawRect(touchArea.left, touchArea.top, touchArea.right, touchArea.bottom, paint);
        }
    }

    /**
     * Stores state only and does not call invalidate, so the caller must request the redraw.
     * touchArea must be non-null whenever haveTouch is true, or onDraw fails.
     */
    public void setHaveTouch(boolean haveTouch, Rect touchArea) {
        this.haveTouch = haveTouch;
        this.touchArea = touchArea;
    }
}
