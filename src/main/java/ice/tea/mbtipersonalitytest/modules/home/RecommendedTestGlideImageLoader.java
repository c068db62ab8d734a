/*
 * Image loader for a banner view that treats each banner item as an ExtraTest and loads its
 * featureImage into the given ImageView with Glide; an item of any other type leaves the view
 * untouched.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import ice.tea.mbtipersonalitytest.models.ExtraTest;

public class RecommendedTestGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(path instanceof ExtraTest){
            ExtraTest extraTest = (ExtraTest) path;
            Glide.with(context)
                    .load(extraTest.featureImage)
                    .into(imageView);
        }
    }
}
