// Replacement for autoimageslider's SliderView (a library that can't be had here): one slide of a
// SliderLayout, an image loaded from its URL with Glide.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SliderView extends ImageView {

    public SliderView(Context context) {
        super(context);
    }

    public void setImageScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
    }

    public void setImageUrl(String imageUrl) {
        Glide.with(getContext().getApplicationContext()).load(imageUrl).into(this);
    }
}
