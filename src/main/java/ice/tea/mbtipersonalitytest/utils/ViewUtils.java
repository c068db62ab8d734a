/*
 * Thin wrappers over ResourcesCompat, ViewCompat and TypedValue for colors, drawables, backgrounds
 * and dp conversion.
 */
package ice.tea.mbtipersonalitytest.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;

public class ViewUtils {

    public static int getColor(Resources resources, @ColorRes int id) {
        // With a null theme, theme attributes inside the resource are not resolved.
        return ResourcesCompat.getColor(resources, id, null);
    }

    public static Drawable getDrawable(Resources resources, @DrawableRes int id) {
        return ResourcesCompat.getDrawable(resources, id, null);
    }

    /**
     * A null drawable removes the background.
     */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }

    public static float dpToPixels(int dp, Context context) {
        // Scales by the display density, e.g. 16 dp at density 2.0 gives 32.0f. The float is not
        // rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
