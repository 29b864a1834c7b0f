/*
 * Shows the wallpapers held in WallpaperGridAdapter.wallpapers as a swipeable pager, opening at
 * the index passed in the launch intent, and lets the user save or apply the wallpaper on the
 * current page. The pager listener keeps currentPosition in step with the visible page, and both
 * buttons read it, so the pager, the static list and pageImages must share the same indexes. Two
 * counters in this activity's private preferences decide when an interstitial is shown and how
 * back navigation behaves. The static selectedId is read by the grid activity so it can scroll
 * back to the wallpaper last opened here.
 */
package com.dalnetra.ffproskintool.activities;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cocosw.bottomsheet.BottomSheet;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.adapters.WallpaperGridAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class hdsticksWallpaperDetailsActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public ArrayList<ImageView> pageImages = new ArrayList<>();
    /**
     * Static so the grid screen can read it without an intent. It holds the start index of the
     * most recent launch of this screen, not the page the user swiped to.
     */
    public static int selectedId;
    /**
     * Index of the visible page, used to look up both pageImages and
     * WallpaperGridAdapter.wallpapers. It changes only in onPageSelected after the initial value
     * from the intent.
     */
    public int currentPosition = 0;
    public ProgressDialog progressDialog;
    public TextView applyButton;
    public ImageView saveButton,pageImage;
    public Toolbar toolbar;
    /**
     * Kept in a field because Picasso holds its targets only weakly, so a local target could be
     * collected before the image finishes loading.
     */
    public Target picassoTarget;
    /**
     * Set from the visible page each time Apply is tapped and read later by the bottom-sheet
     * callback.
     */
    public Bitmap currentBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("ViewPager");
        setContentView(R.layout.hdsticks_activity_wallpaper_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Wallpaper Details");
        // Throws if the intent has no extras, so every launch must supply an "id" extra that is a
        // valid index into the wallpaper list.
        currentPosition = getIntent().getExtras().getInt("id");
        selectedId = currentPosition;
        AppHelper.loadAdMobInterstitial(this);
        AppHelper.loadBanner(this);

        saveButton = (ImageView) findViewById(R.id.btn_save);
        applyButton = (TextView) findViewById(R.id.btn_apply);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        try {
            // Builds one ImageView per wallpaper before the pager exists, in list order, so page i
            // always shows wallpapers.get(i). Glide fills each view asynchronously and shows the
            // placeholder until it is done.
            for (int i = 0; i < WallpaperGridAdapter.wallpapers.size(); i++) {
                 
                pageImage =new ImageView(this);
                RequestOptions requestOptions = new RequestOptions();
                // Transforms run in order: the image is center-cropped first, and then the
                // 80-pixel corner radius is applied to the cropped result.
                requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(80));
                // DATA caches only the unmodified source bytes on disk, so the crop and corners
                // are applied again on each load.
                Glide.with(this).load(WallpaperGridAdapter.wallpapers.get(i)).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.progress_placeholder).apply(requestOptions).into(pageImage);
                pageImages.add(pageImage);
            }
        } catch (Exception e) {
             // If any element fails, the pager gets only the pages built before the failure.
             e.printStackTrace();
        }




        com.dalnetra.ffproskintool.adapters.ImagePagerAdapter adapter = new com.dalnetra.ffproskintool.adapters.ImagePagerAdapter(pageImages);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Adds a 15-pixel gap between neighbouring pages.
        viewPager.setPageMargin(15);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the adapter already knows how many pages there are when the
        // start index is applied.
        viewPager.setCurrentItem(currentPosition);
        int size = pageImages.size();
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {

            }

            public void onPageScrollStateChanged(int i) {

            }

            public void onPageSelected(int i) {
                currentPosition = i;
                //Show Ad
                SharedPreferences.Editor editor=getPreferences(0).edit();
                // Counts page changes across visits in the "co" key. Example: from 0, the sixth
                // swipe raises it to 6, which reaches the threshold.
                int count1= getPreferences(0).getInt("co",0);
                count1++;
                getPreferences(0).edit().putInt("co",count1).apply();
                int count2= getPreferences(0).getInt("co",0);
                // Shows the ad only if one is already loaded, but the reset below runs either way,
                // so a swipe that reaches the threshold without a ready ad starts the count again.
                if (count2 >= 6 ) {
                    if (AppHelper.maxInterstitial.isReady()) {
                        AppHelper.maxInterstitial.showAd();
                        AppHelper.maxInterstitial.setListener(new com.dalnetra.ffproskintool.others.MaxRetryAdListener());
                    }
                     // Clearing removes every key in this activity's preferences, so the
                     // back-press counter "c" goes back to 0 together with "co".
                     editor.clear();
                     editor.apply();
                }

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        int first=(Integer) WallpaperGridAdapter.wallpapers.get(currentPosition);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // Decodes the full-size original resource, not the cropped, rounded image
                    // shown on the page.
                    Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                            (Integer) WallpaperGridAdapter.wallpapers.get(currentPosition));
                    // Produces a name such as "Wall yyyy-MM-dd-HH-mm-ss.jpg" from the current
                    // time, so two saves in the same second get the same display name.
                    String filename = "Wall "+new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date())+".jpg";
                    try {
                        saveBitmapToPictures(hdsticksWallpaperDetailsActivity.this
                                , bitmap, filename);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
                    }

                    
                }
                else{
                    // Older versions load the resource through Picasso, and WallpaperSaveTarget
                    // handles the bitmap once it is loaded.
                    int resId = (Integer) WallpaperGridAdapter.wallpapers.get(currentPosition);
                    loadResource(resId);
                }
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bitmap the page's ImageView is drawing, so the wallpaper that gets
                // applied is the cropped, rounded-corner render.
                BitmapDrawable drawable = (BitmapDrawable) pageImages.get(currentPosition).getDrawable();
                currentBitmap = drawable.getBitmap();
                new BottomSheet.Builder(hdsticksWallpaperDetailsActivity.this, R.style.BottomSheet_Dialog_Dark)
                        .title("Set wallpaper on").sheet(R.menu.bottom_menu).listener(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menu_both: {
                                // setBitmap without flags sets both the home screen and the lock
                                // screen wallpaper.
                                WallpaperManager manager = WallpaperManager.getInstance(hdsticksWallpaperDetailsActivity.this);
                                try {
                                    manager.setBitmap(currentBitmap);
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                                }
                                // The interstitial is requested whether setting the wallpaper
                                // worked or not.
                                AppHelper.showInterstitial(hdsticksWallpaperDetailsActivity.this);
                                break;
                            }
                            case R.id.menu_lock: {
                                WallpaperManager manager = WallpaperManager.getInstance(hdsticksWallpaperDetailsActivity.this);
                                try {
                                    // Flag 2 is WallpaperManager.FLAG_LOCK, so only the lock
                                    // screen changes. A null crop hint uses the whole bitmap, and
                                    // true allows the wallpaper to be backed up. Before API 24
                                    // there is no flagged overload, so the normal wallpaper is
                                    // set.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        manager.setBitmap(currentBitmap, (Rect) null, true, 2);
                                    } else {
                                        manager.setBitmap(currentBitmap);
                                    }
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                                }
                                AppHelper.showInterstitial(hdsticksWallpaperDetailsActivity.this);
                                break;
                            }
                            case R.id.menu_screen: {
                                WallpaperManager manager = WallpaperManager.getInstance(hdsticksWallpaperDetailsActivity.this);
                                try {
                                    // Flag 1 is WallpaperManager.FLAG_SYSTEM, so only the home
                                    // screen changes.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        manager.setBitmap(currentBitmap, (Rect) null, true, 1);
                                    } else {
                                        manager.setBitmap(currentBitmap);
                                    }
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(hdsticksWallpaperDetailsActivity.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                                }
                                AppHelper.showInterstitial(hdsticksWallpaperDetailsActivity.this);
                                break;
                            }
                        }
                    }
                }).show();

            }
        });

      

    }
 


    /**
     * Writes the bitmap as a JPEG to the shared Pictures collection, then shows a toast and an
     * interstitial. IOExceptions from opening or closing the stream reach the caller, which shows
     * the failure toast.
     */
    public static void saveBitmapToPictures(hdsticksWallpaperDetailsActivity myclass, Bitmap bitmap, String displayName) throws  IOException {
        OutputStream fos;
             // From Android 10, the file is created through MediaStore, so no direct file path or
             // storage permission is needed.
             if ( Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.Q) {
                ContentResolver resolver = myclass.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                // RELATIVE_PATH places the file in a subfolder of Pictures. MediaStore creates the
                // folder if it does not exist.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Ronaldo Wallpapers");
                // If insert returns null, requireNonNull throws NullPointerException, which the
                // caller's IOException handler does not catch.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            } else {
                // Before Android 10, the file is written directly into the public Pictures
                // subfolder, and ".jpg" is appended to the given name.
                String imagesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES + File.separator + "Ronaldo Wallpapers").toString();
                File image = new File(imagesDir, displayName+".jpg");
                fos = new FileOutputStream(image);
            }
         // Quality 100 is the highest JPEG quality. The stream is closed only after compress
         // returns, so every byte is written before the close.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            Toast.makeText(myclass, "Saved to Pictures/FF Wallpapers", Toast.LENGTH_SHORT).show();
            Objects.requireNonNull(fos).close();
        AppHelper.showInterstitial(myclass);
    }






    public void loadResource(int resId)
    {
        // The new target replaces any earlier one, so only the latest load keeps a strong
        // reference.
        picassoTarget = new WallpaperSaveTarget(this);
        Picasso.get().load(resId).into(picassoTarget);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor=getPreferences(0).edit();
        // Counts back presses in the "c" key. From 0, the first two presses reach 1 and 2, which
        // takes the else branch and finishes this screen. The third press reaches 3, so this
        // screen stays on the back stack and the counters are cleared.
        int count1= getPreferences(0).getInt("c",0);
        count1=count1+1;
        getPreferences(0).edit().putInt("c",count1).apply();
        int count2= getPreferences(0).getInt("c",0);
        if (count2 >= 3 ){
            Intent intent = new Intent(this, hdsticksWallpapersActivity.class);
            // Passes the current page so the grid receives the last viewed index under "val".
            intent.putExtra("val", currentPosition); //Optional parameters
            this.startActivity(intent);
            editor.clear();
            editor.apply();
        }
        else {
            Intent intentt = new Intent(this, hdsticksWallpapersActivity.class);
            intentt.putExtra("val", currentPosition); //Optional parameters
            this.startActivity(intentt);
            finish();
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }


}
