/*
 * Fragment that shows a single tutorial image stretched to fill its view. onCreate reads the page
 * index and drawable resource id from the arguments Bundle, and onCreateView inflates the layout
 * and loads that drawable. The arguments must therefore be set before the fragment is created.
 */
package com.zallero.gamediscovery;

import com.zallero.base.R;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TutorialPageFragment extends Fragment {
    public static final String KEY_PAGE = "page";
    private static final String KEY_RES_ID = "resourceid";
    private TutorialImageView imageView;
    private ViewGroup rootView;
    private int resourceId;
    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments must not be null; a missing key reads as 0, and a resource id of 0 makes
        // the drawable lookup in onCreateView throw.
        pageIndex = args.getInt(KEY_PAGE);
        resourceId = args.getInt(KEY_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_tutorial_screen, container, false);
        imageView = (TutorialImageView) rootView.findViewById(R.id.tutorialImageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), resourceId);
        imageView.setImageDrawable(drawable);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
