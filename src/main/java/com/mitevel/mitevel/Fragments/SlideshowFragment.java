/*
 * One onboarding page showing a title, a subtitle and either a static drawable or a GIF read from
 * assets, all taken from the argument Bundle. onCreateView binds views through ButterKnife, fills
 * in the texts, then picks the media. A nonzero IMAGE_KEY wins and is loaded with Picasso;
 * otherwise a GIF_KEY asset name is decoded into a GifDrawable. onDestroyView recycles that
 * drawable.
 */
package com.mitevel.mitevel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SlideshowFragment extends Fragment {

    /**
     * Bundle keys shared with SlideshowAdapter, which writes the values this fragment reads.
     */
    public static final String TITLE_KEY = "title";
    public static final String SUBTITLE_KEY = "subtitle";
    public static final String GIF_KEY = "gifKey";
    public static final String IMAGE_KEY = "image";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.image)
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.slideshow_fragment, container,false);
        ButterKnife.bind(this, v);
        // Arguments must be set before the view is created; a fragment created without them throws
        // NullPointerException on the next line.
        Bundle args = getArguments();

        title.setText(args.getString(TITLE_KEY));
        subtitle.setText(args.getString(SUBTITLE_KEY));
        GifImageView gifImageView = v.findViewById(R.id.gif);
        // getInt returns 0 when the key is absent, so 0 means this page has no static image.
        if(args.getInt(IMAGE_KEY, 0) != 0) {
            Picasso.get().load(args.getInt(IMAGE_KEY)).into(image);
            image.setVisibility(View.VISIBLE);
            gifImageView.setVisibility(View.GONE);
        }
        else if(args.getString(GIF_KEY) !=null) {
            GifDrawable gifFromAssets = null;
            try {
                gifFromAssets = new GifDrawable( getContext().getAssets(), args.getString(GIF_KEY));
                // Limits the animation to ten loops instead of repeating endlessly.
                gifFromAssets.setLoopCount(10);
                gifImageView.setImageDrawable(gifFromAssets);
                gifImageView.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
            } catch (IOException e) {
                // If the asset can't be opened, the trace is printed and no view visibility is
                // changed.
                e.printStackTrace();
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // The GIF's native buffers go with the view; onCreateView builds a new drawable.
        GifImageView gif = getView().findViewById(R.id.gif);
        // On image pages the GIF view's drawable isn't a GifDrawable, so nothing is recycled.
        if (gif.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) gif.getDrawable()).recycle();
        }
        super.onDestroyView();
    }
}
