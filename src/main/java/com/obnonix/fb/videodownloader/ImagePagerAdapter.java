/*
 * Supplies ViewPager pages from an array of drawable resource ids, and the page count is the array
 * length. Each page is a new ImageView that fills the pager. That view is also the key
 * instantiateItem returns, so isViewFromObject is a plain identity check and destroyItem removes
 * that same view.
 */
package com.obnonix.fb.videodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * One full-page image a page, in the order of the given ids.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] imageIds;

    public ImagePagerAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // position runs from 0 to getCount() minus 1, so it indexes the array directly. FIT_XY
        // stretches the image to the page without keeping its aspect ratio.
        imageView.setImageResource(imageIds[position]);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
