/*
 * An ImageView that adds nothing beyond the two-argument constructor used for XML inflation.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TutorialImageView extends ImageView{
    public TutorialImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

}
