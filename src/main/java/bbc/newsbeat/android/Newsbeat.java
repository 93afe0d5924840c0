package bbc.newsbeat.android;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * The Application: builds the object graph that every InjectableActivity extends.
 */
public class Newsbeat extends Application {

    ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the graph always exists when an
        // activity extends it.
        objectGraph = ObjectGraph.create(new ApplicationModule(this));
        // Fills this Application's own injected fields from the graph just built.
        objectGraph.inject(this);
    }
}
