/*
 * Image view that sizes itself from one exact dimension. It reads integer width and height ratio
 * attributes, both defaulting to 1. onMeasure derives the other side from the exact one and hands
 * both sizes to ImageView as exact specs.
 */
package app.Norsalin.Wallpaper.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

/**
 * Meaning: if you set width using the xml or the view in plain java.
 * The height will be calculated, vice versa.
 *
 * <p>
 * That means you can only set one property which is height or width.
 */
@SuppressLint("AppCompatCustomView")
public class AspectRatioImageView extends ImageView {
    private int aspectHeight = 1, aspectWidth = 1;

    public AspectRatioImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet set) {
        if (set != null) {
            // Only XML inflation supplies attributes; the plain-code constructor keeps a 1:1
            // ratio.
            TypedArray a = context.obtainStyledAttributes(set, R.styleable.AspectRatioImageView);
            this.aspectWidth = a.getInteger(R.styleable.AspectRatioImageView_aspectWidth, 1);
            this.aspectHeight = a.getInteger(R.styleable.AspectRatioImageView_aspectHeight, 1);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When both sides are EXACTLY, both sizes are kept and the ratio is not applied.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode != MeasureSpec.EXACTLY) {
                // With aspectWidth 16, aspectHeight 9 and a width of 320, factor is 20 and height
                // becomes 180; the int cast truncates any fraction.
                float factor = 1.0f * width / aspectWidth;
                height = (int) (factor * aspectHeight);
            }
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // With aspectWidth 3, aspectHeight 4 and a height of 300, factor is 75 and width
            // becomes 225.
            float factor = 1.0f * height / aspectHeight;
            width = (int) (factor * aspectWidth);
        } else {
            // AT_MOST or UNSPECIFIED on both sides, as with wrap_content in both, leaves no exact
            // side to derive from.
            throw new IllegalStateException("Either width or height must be EXACTLY.");
        }
        // Forcing both specs to EXACTLY makes ImageView take the computed size instead of sizing
        // itself to the drawable.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
