package com.dalnetra.ffproskintool.adapters;

import android.widget.ImageView;

import java.util.List;

/**
 * Pages through a list of ImageViews; a returns the size of that list.
 */
public class ImagePagerAdapter extends androidx.viewpager.widget.a {
    public List<ImageView> pages;

    public ImagePagerAdapter(List<ImageView> pages) {
        this.pages = pages;
    }

    @Override // androidx.viewpager.widget.a
    public int a() {
        return pages.size();
    }


}
