/*
 * Inflates every layout file under src/main/res/layout through an activity that uses the app
 * theme. For each layout whose root carries the generated data-binding tag, the test checks that
 * DataBindingUtil returns a binding class named after the layout and that every public instance
 * view field on it is set. The number of bound layouts is pinned at 19, so adding or removing a
 * data-bound layout changes the expected total.
 */
package ice.tea.mbtipersonalitytest.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ice.tea.mbtipersonalitytest.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyLayoutInflatesAndEveryBoundLayoutBindsItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before anything is inflated so that theme attributes referenced by the
        // layouts can resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        // The directory path is relative to the working directory, so the test has to run from the
        // module root. Each file name, minus ".xml", must match an R.layout field of the same
        // name.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // This one layout is inflated attached to its own fresh FrameLayout and is neither
            // checked for a binding nor counted.
            if (name.equals("component_mbti_group_result")) {
                inflater.inflate(id, new FrameLayout(activity), true);
                continue;
            }
            View root = inflater.inflate(id, parent, false);
            // Only layouts whose root carries the tag "layout/<name>_0" are treated as data-bound;
            // the rest only have to inflate.
            if (!("layout/" + name + "_0").equals(root.getTag())) continue;

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            // For example, a layout named activity_home must yield a class named
            // ActivityHomeBinding.
            assertEquals(name, camelCase(name) + "Binding", binding.getClass().getSimpleName());
            for (Field view : binding.getClass().getFields()) {
                // Static fields and names starting with "__" are skipped, which leaves the view
                // references that must all be non-null.
                if (!Modifier.isStatic(view.getModifiers()) && !view.getName().startsWith("__")) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            bound++;
        }
        assertEquals(19, bound);
    }

    /**
     * Upper-cases the first character of each underscore-separated word and joins the words. An
     * empty word, from a leading or doubled underscore, makes charAt(0) throw.
     */
    private static String camelCase(String name) {
        StringBuilder result = new StringBuilder();
        for (String word : name.split("_")) {
            result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return result.toString();
    }
}
