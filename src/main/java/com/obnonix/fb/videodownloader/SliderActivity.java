/*
 * Full-screen pager over four drawable images, with a dot indicator tracking the current page;
 * StartActivity opens it from its first button.
 */
package com.obnonix.fb.videodownloader;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public class SliderActivity extends AppCompatActivity {

    PagerAdapter adapter;
    ViewPager viewPager;
    int[] imageIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slider);

        imageIds = new int[]{ R.drawable.home_1, R.drawable.home_2, R.drawable.home_3,R.drawable.home_4};

        viewPager = findViewById(R.id.pager);
        adapter = new ImagePagerAdapter(this, imageIds);
        viewPager.setAdapter(adapter);

        CircleIndicator indicator = findViewById(R.id.indicator);
        // setViewPager is called after setAdapter, so the pager already holds the four pages when
        // the indicator attaches.
        indicator.setViewPager(viewPager);


    }




}
