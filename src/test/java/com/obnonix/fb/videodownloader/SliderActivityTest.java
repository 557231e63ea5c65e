/*
 * Checks that SliderActivity runs fullscreen with a ViewPager of four pages and a matching
 * four-dot CircleIndicator, and that jumping to index 2 shows home_3. shownImage finds the visible
 * page by its position on screen, not by the pager's current index, so the checks cover what is
 * actually laid out.
 */
package com.obnonix.fb.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.relex.circleindicator.CircleIndicator;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {

    /** The drawable of the page that the pager has scrolled to. */
    private static int shownImage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The visible page is the child whose left edge equals the pager's scroll offset.
            // getCreatedFromResId returns the resource id the drawable was loaded from.
            if (page instanceof ImageView && page.getLeft() == pager.getScrollX()) {
                return shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId();
            }
        }
        // 0 means no ImageView sits at the scroll offset, which fails any comparison with a real
        // resource id.
        return 0;
    }

    @Test
    public void showsFourFullScreenPagesWithTheirIndicator() {
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(R.drawable.home_1, shownImage(pager));
        assertEquals(4, ((CircleIndicator) activity.findViewById(R.id.indicator)).getChildCount());

        pager.setCurrentItem(2, false);
        // Running the main looper lets the pager finish the pending layout for the new page before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.home_3, shownImage(pager));
    }
}
