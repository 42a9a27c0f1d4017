/*
 * Checks DensityUtils' dp and px conversions at a fixed screen density, including the rounding and
 * the zero it returns for null arguments.
 */
package app.color.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * xxhdpi gives a density of 3. So 14 dp is 42 px, 0.5 dp is 1.5 px and rounds up to 2, and 100 px
 * is 33.3 dp and rounds down to 33.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xxhdpi")
public class DensityUtilsTest {

    @Test
    public void dpAndPxConvertByDensityRoundingHalfUpAndNullsGiveZero() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(42, DensityUtils.dpToPx(context, 14));
        assertEquals(2, DensityUtils.dpToPx(context, 0.5f));
        assertEquals(33, DensityUtils.pxToDp(context, 100));
        assertEquals(0, DensityUtils.dpToPx(null, 14));
        assertEquals(0, DensityUtils.dpToPx(context, (Float) null));
    }
}
