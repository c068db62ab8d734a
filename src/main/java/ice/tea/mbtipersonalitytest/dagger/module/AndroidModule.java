package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for Android standard objects
 * Providing only Application, no Activity Context
 */
@Module
public class AndroidModule {
    Context context;

    /**
     * Whatever Context is passed here becomes the only Context binding for every provider in the
     * graph.
     */
    public AndroidModule(Context context) { this.context = context; }

    @Provides @Singleton Context providesApplicationContext() { return context; }
}
