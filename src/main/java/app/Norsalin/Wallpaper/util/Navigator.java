/*
 * Static helpers that start activities: plainly, with one Parcelable extra, with a shared-element
 * transition, or on the store page for a fixed package id.
 */
package app.Norsalin.Wallpaper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Navigator {

	// Open Google play
	public static void openStore(Context context) {
		Uri uri = Uri.parse("market://details?id=com.example.wallpaper");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// FLAG_ACTIVITY_NEW_DOCUMENT exists from Lollipop on, and older releases get
		// CLEAR_WHEN_TASK_RESET instead; NO_HISTORY keeps the store page out of the history stack.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		}
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException anfe) {
			// Without a market: handler, the same page opens as an http URL in whatever app
			// handles it.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.wallpaper")));
		}
	}

	// Image view animate
	public static void startWithTransition(Context context, Intent intent, View image) {
		// Uses the transition name "image", which the target layout's matching view must also
		// carry.
		startWithSharedElement(context, intent, image, "image");
	}

	/**
	 * context must be an instance of AppCompatActivity, or the cast throws ClassCastException.
	 */
	public static void startWithSharedElement(Context context, Intent intent, View sharedElement, String transitionName) {
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) context, sharedElement, transitionName);
		context.startActivity(intent, options.toBundle());
	}

	// Open Activity
	public static void openActivity(Context context, Class<? extends Activity> activityClass) {
		openActivityWithExtra(context, activityClass, null, null);
	}

	public static void openActivityWithExtra(Context context, Class<? extends Activity> activityClass, String key,
			Parcelable value) {
		Intent intent = new Intent(context, activityClass);
		// The extra is added only when both key and value are non-null; otherwise the activity
		// starts without one.
		if (key != null && value != null)
			intent.putExtra(key, value);
		context.startActivity(intent);
	}
}
