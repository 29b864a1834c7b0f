/*
 * Backs a ViewPager with ImageViews that are all created in advance. instantiateItem adds the view
 * for a position and returns that same view as the page key, which is why isViewFromObject
 * compares by identity. destroyItem only detaches the view, so it can be added again when the user
 * pages back.
 */
package com.dalnetra.ffproskintool.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages through a list of ImageViews; getCount returns the size of that list.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public List<ImageView> pages;

    public ImagePagerAdapter(List<ImageView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
}
