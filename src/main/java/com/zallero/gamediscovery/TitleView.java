/*
 * A title bar that shows its map-type icon only when a drawable named ic_yttro_map_type exists in
 * the app's package. The drawable is looked up by name after inflation, and the bar also takes
 * every touch away from its children.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallero.base.R;

public class TitleView extends LinearLayout{

    public TitleView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();

        ImageView mapTypeImageView = (ImageView)findViewById(R.id.actionbar_layout_title_map_type);
        int mapTypeDrawableResourcesID  = getResources().getIdentifier("ic_yttro_map_type", "drawable", getContext().getPackageName());
        // getIdentifier returns 0 when no such drawable exists, and the icon then keeps the
        // visibility set in the layout.
        if(mapTypeDrawableResourcesID != 0){
            mapTypeImageView.setVisibility(View.VISIBLE);
            mapTypeImageView.setImageResource(mapTypeDrawableResourcesID);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        return true;
    }
}
