/*
 * Full-screen preview that loads the item passed under EXTRA_KEY at original size and lets the
 * user set it as the device wallpaper. Glide hands the decoded bitmap to the target callback,
 * which stores it, shows it with pinch zoom and enables the toolbar's set item. The set action
 * runs only once that bitmap exists. Setting the wallpaper happens after a short delay and is
 * followed by an ad.
 */
package app.Norsalin.Wallpaper.ui.activity;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.Norsalin.Wallpaper.AppWallpaperCreative;
import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.ui.base.BaseActivity;

import butterknife.BindView;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.IOException;

public class DetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Decoded image for WallpaperManager; null until Glide delivers it, and the set item does
     * nothing while it is null.
     */
    private Bitmap bitmap;
    private PhotoViewAttacher photoAttacher;

    private void showToast(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void setStatusBarBlack() {
        getWindow().setStatusBarColor(Color.BLACK);
    }

    private void loadImage() {
        Intent intent = getIntent();
        // The launching intent must carry a WallpaperItem under EXTRA_KEY, as
        // Navigator.openActivityWithExtra can supply.
        WallpaperItem wallpaperItem = intent.getParcelableExtra("EXTRA_KEY");

        Glide
                .with(this)
                .load(wallpaperItem.url)
                .asBitmap()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        progress.setVisibility(View.GONE);
                        // The set item becomes usable only here, after the bitmap exists.
                        toolbar.getMenu().findItem(R.id.set).setEnabled(true);
                        bitmap = resource;
                        image.setImageBitmap(resource);
                        // The zoom attacher is created only after the bitmap is on the view, and
                        // it is cleaned up on back.
                        photoAttacher = new PhotoViewAttacher(image);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // bitmap stays null after a failure, so tapping set has no effect.
                        progress.setVisibility(View.GONE);
                        Toast.makeText(DetailActivity.this, R.string.notif_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setWallpaper() {
        showToast(R.string.notif_preparing_wall);
       // The 200 ms delay lets the preparing toast appear before setBitmap runs on the main thread
       // in this posted runnable.
       image.postDelayed(() -> {
            WallpaperManager wpm = WallpaperManager.getInstance(this);
            // The failure message is the default and is replaced only when setBitmap returns
            // without an IOException.
            int messageRes = R.string.notif_set_wall_fail;
            try {
                wpm.setBitmap(bitmap);
                messageRes = R.string.notif_set_wall_success;
            } catch (IOException ignored) {
            }
            showToast(messageRes);
        	AppWallpaperCreative.getInstance().showAd();
        }, 200);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.set:
                if (bitmap != null) {
                    setWallpaper();
                }
                break;
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> supportFinishAfterTransition());
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setOnMenuItemClickListener(this);
        MenuItem setMenu = toolbar.getMenu().findItem(R.id.set);
        String title = setMenu.getTitle() + "    ";
        setMenu.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (photoAttacher != null) {
            photoAttacher.cleanup();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate, and only on Lollipop and later,
        // where Window.setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStatusBarBlack();

        super.onCreate(savedInstanceState);

        loadImage();
    }
}
