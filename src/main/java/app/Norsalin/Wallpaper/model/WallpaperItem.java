/*
 * Holds one wallpaper's numeric id and image url, read from JSON by Gson through the exposed
 * fields and passed between screens as a Parcelable. Equality and hashing both use only the id, so
 * items with the same id and different urls are equal.
 */
package app.Norsalin.Wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WallpaperItem implements Parcelable {
    @Expose
    @SerializedName(value = "id")
    public int id;
    @Expose
    @SerializedName(value = "url")
    public String url;

    public WallpaperItem() {
    }

    /**
     * Reads id, then url, in the same order writeToParcel writes them; changing one order without
     * the other corrupts the item.
     */
    protected WallpaperItem(Parcel in) {
        id = in.readInt();
        url = in.readString();
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            return new WallpaperItem(in);
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && obj instanceof WallpaperItem) && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        // A non-negative id hashes to itself, e.g. 7 gives 7; a negative id is sign-extended, so
        // the shifted half is all ones and the result is ~id, e.g. -1 gives 0.
        return (int) (id ^ ((long) id >>> 32));
    }

    @Override
    public String toString() {
        return id + "";
    }

}
