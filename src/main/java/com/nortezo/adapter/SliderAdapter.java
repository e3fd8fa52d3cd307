/*
 * Supplies ViewPager pages for a list of Slider items. instantiateItem inflates a card, starts a
 * Picasso image load, fills in the title and subtitle, adds the card to the container and returns
 * that same View as the page key. isViewFromObject matches a page by that View and destroyItem
 * removes it, so both depend on instantiateItem returning the View it added.
 */
package com.nortezo.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.model.Slider;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private static final String TAG = "SliderAdapter";

    private ArrayList<Slider> sliders;
    private LayoutInflater layoutInflater;

    public SliderAdapter(LayoutInflater layoutInflater, ArrayList<Slider> sliders) {
        this.sliders = sliders;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.list_item_slider, container, false);
        final AVLoadingIndicatorView avLoadingIndicatorView = view.findViewById(R.id.aviProgressBar);
        final ImageView imgSlider = view.findViewById(R.id.imgSlider);
        final TextView textTitle = view.findViewById(R.id.textTitle);
        final TextView textSubTitle = view.findViewById(R.id.textSubTitle);
        final CardView layoutSlider = view.findViewById(R.id.layoutSlider);
        // Selected state lets a marquee title scroll
        textTitle.setSelected(true);

        final Slider slider = sliders.get(position);
        // The background colour stays as a placeholder until the image arrives or the load fails.
        // The loading indicator is hidden only by Picasso's callbacks, so on a slider with no
        // image it stays visible.
        if (slider.getImage() != null && !TextUtils.isEmpty(slider.getImage()))
            Picasso.get()
                    .load(slider.getImage())
                    .placeholder(R.color.colorBackground)
                    .into(imgSlider, new Callback() {
                        @Override
                        public void onSuccess() {
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load is logged and the indicator is hidden just as on
                            // success, leaving the placeholder colour in place.
                            Log.e(TAG, "Picasso -> onError: " + e.getMessage());
                            avLoadingIndicatorView.setVisibility(View.GONE);
                        }
                    });
        // Title and subtitle are set whether or not an image is loaded.
        textTitle.setText(slider.getTitle());
        textSubTitle.setText(slider.getSubTitle());
        layoutSlider.setOnClickListener(v -> {
         final  String  id =  slider.getId();
         final String  documentType =slider.getType();
        });
        // The same View that joins the container is returned below as the key that destroyItem
        // later receives.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem, so the cast holds and this call removes
        // that page.
        container.removeView((View) object);
    }
}
