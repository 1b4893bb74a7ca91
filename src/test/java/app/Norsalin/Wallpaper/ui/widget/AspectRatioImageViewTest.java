/*
 * Checks that the tile image view keeps its exactly measured side and derives the other from each
 * tile layout's ratio; a view built in code should come out square, and measuring with no exact
 * side should throw.
 */
package app.Norsalin.Wallpaper.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioImageViewTest {

    private AspectRatioImageView tileImage(int layout) {
        // Passing a parent gives the layout's root its layout params, while false keeps the
        // inflated view detached.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false).findViewById(R.id.image);
    }

    @Test
    public void theFreeSideFollowsTheRatioOfTheTileLayout() {
        AspectRatioImageView portrait = tileImage(R.layout.holder_wall_port); // 2:3
        // Width is exact at 300 and height is free, so the expected height is 300 × 3 / 2 = 450.
        portrait.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, portrait.getMeasuredWidth());
        assertEquals(450, portrait.getMeasuredHeight());

        AspectRatioImageView stretch = tileImage(R.layout.holder_wall_stretch); // 16:9
        // Height is the exact side here: 90 × 16 / 9 = 160, under the 500 ceiling, so AT_MOST does
        // not clip it.
        stretch.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(90, MeasureSpec.EXACTLY));
        assertEquals(160, stretch.getMeasuredWidth());
        assertEquals(90, stretch.getMeasuredHeight());
    }

    @Test
    public void aViewMadeInCodeIsSquare() {
        AspectRatioImageView view = new AspectRatioImageView(RuntimeEnvironment.getApplication());
        // With no layout attributes, the expected height equals the 300 width.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, view.getMeasuredHeight());
    }

    @Test
    public void withNoExactSideMeasuringFails() {
        AspectRatioImageView square = tileImage(R.layout.holder_wall_square);
        // Using AT_MOST on both sides leaves no exact side to derive the other from.
        int atMost = MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST);
        assertThrows(IllegalStateException.class, () -> square.measure(atMost, atMost));
    }
}
