/*
 * Provides the Context it was constructed with as a singleton under the @ForApplication qualifier,
 * for injection into Newsbeat and ScrollStateService.
 */
package bbc.newsbeat.android;

import android.content.Context;

import bbc.newsbeat.qualifiers.ForApplication;
import bbc.newsbeat.services.ScrollStateService;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * A Module for injecting the Application
 * context.
 */
@dagger.Module(
        injects = {
                Newsbeat.class,
                ScrollStateService.class
        },
        library = true
)
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context){
        this.context = context;
    }

    @Provides @ForApplication @Singleton
    Context provideContext(){
        return context;
    }

}
