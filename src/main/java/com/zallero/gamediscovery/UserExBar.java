/*
 * A circular experience indicator drawn in onDraw: a filled background circle, a white circle 10
 * px smaller in radius on top of it, and a stroked blue arc that starts at the top. The arc sweeps
 * 360 degrees times the level progress. setUserExp stores the data and calls postInvalidate, which
 * may be called from any thread. Both circles use half the width as the center x, the center y and
 * the radius, so the view should be as tall as it is wide.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zallero.base.R;
import com.zallero.user.UserExp;

public class UserExBar extends View{

    private UserExp userExp;
    private Context context;

    private Canvas canvas;

    public UserExBar(Context context, AttributeSet attrs){
        super(context, attrs);

        this.context = context;
    }

    private float getProgress(){
        if(userExp == null){
            return 0.0f;
        }
        else{
            // For example, a level progress of 0.25 gives a 90-degree sweep; with no data the
            // sweep is 0 and no arc shows.
            return 360.0f * userExp.getLevelProgress();
        }
    }

    /**
     * Draws on the canvas saved by onDraw, so it only works during a draw pass. targetAngle is
     * passed to drawArc as the sweep, not as an end angle.
     */
    public void drawProgress(float startAngle, float targetAngle){

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.yttro_theme_blue));
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);

        // The 5 px inset is half the 10 px stroke width, which keeps the whole stroke inside the
        // view's bounds.
        RectF arcRect = new RectF(5, 5, this.getWidth() - 5, this.getHeight() - 5);
        canvas.drawArc(arcRect, startAngle, targetAngle, false, paint);
    }

    @Override
    protected void onDraw(Canvas userExpCanvas){
        this.canvas = userExpCanvas;
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.user_ex_background_color));
        //outer circle
        userExpCanvas.drawCircle(this.getWidth() / 2, this.getWidth() / 2, this.getWidth() / 2, paint);

        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        //inner circle
        userExpCanvas.drawCircle(this.getWidth() / 2, this.getWidth() / 2, this.getWidth() / 2 - 10, paint2);

        // Android measures angles clockwise from three o'clock, so 270 degrees starts the arc at
        // twelve o'clock.
        drawProgress(270.0f, getProgress());
    }

    public void setUserExp(UserExp ue){
        this.userExp = ue;
        postInvalidate();
    }
}
