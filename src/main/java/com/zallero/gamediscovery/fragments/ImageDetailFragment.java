/*
 * Fragment that shows one image whose URL travels in its arguments bundle. newInstance stores the
 * URL, and onCreate reads it back and takes the hosting activity as zoom listener. onCreateView
 * inflates the image view with a zoom toggle, and onActivityCreated loads the image with Glide.
 * The host activity must implement ZoomListener, or the cast in onCreate fails.
 */
package com.zallero.gamediscovery.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallero.base.R;
import com.zallero.common.utils.FeatureCheck;

public class ImageDetailFragment extends Fragment {
    private String imageData;
    private ImageView imageView;
    ZoomListener zoomListener;

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("extra_image_data", imageUrl);
        f.setArguments(args);
        
        return f;
    }
    
    /**
     * Valid only after onCreateView has assigned imageView.
     */
    public void setEnabledState(boolean enabled) {
    	imageView.setEnabled(enabled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so imageView exists. A null URL from missing arguments is
        // passed to Glide as is.
        Glide.with(this.getActivity()).load(imageData).into(imageView);
        // When the activity is also a click listener and the feature check passes, it replaces the
        // zoom toggle as the image's click handler.
        if (View.OnClickListener.class.isInstance(getActivity()) && FeatureCheck.isAvailable()) {
            imageView.setOnClickListener((View.OnClickListener)getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zoomListener=(ZoomListener)getActivity();
        imageData = getArguments() != null ? getArguments().getString("extra_image_data") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        imageView.setOnClickListener(new ZoomToggleListener(this));
        return v;
    }

}
