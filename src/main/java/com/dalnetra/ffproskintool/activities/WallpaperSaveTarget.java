/*
 * A Picasso target that saves a loaded bitmap into a folder on external storage and tells the user
 * the outcome with a toast. onPrepareLoad and onBitmapFailed are empty, so a failed load shows no
 * message.
 */
package com.dalnetra.ffproskintool.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnetra.ffproskintool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes each loaded bitmap as a quality-90 JPEG into a folder named after the app on external
 * storage.
 */
public class WallpaperSaveTarget implements Target {
    public final hdsticksWallpaperDetailsActivity activity;
    public WallpaperSaveTarget(hdsticksWallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Any exception, including opening the file after a failed mkdirs, is printed and told to
        // the user.
        try {
            // The folder is the storage root plus the activity's app_name string, and mkdirs
            // creates it when it is absent.
            String myDir = Environment.getExternalStorageDirectory().toString()+  "/" + activity.getString(R.string.app_name);

            File file = new File(myDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The stamp has one-second resolution, so a second save within the same second gets
            // the same name and overwrites the first file.
            String name = "Wallpaper " + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".jpg";
            file = new File(myDir, name);

            FileOutputStream fileOutStream = null;
            fileOutStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutStream);
            Toast.makeText(activity, "Wallpaper saved to " + file, Toast.LENGTH_SHORT).show();
            fileOutStream.flush();
            fileOutStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepareLoad(Drawable errorDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }
}
