package bbc.newsbeat.android;

import android.app.Activity;
import android.os.Bundle;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

/**
 * An Activity which injects its members from
 * the Dagger ObjectGraph.
 */
public abstract class InjectableActivity extends Activity {

    /**
     * Built lazily and kept per activity instance, so repeated calls share one graph.
     */
    private ObjectGraph graph = null;

    /**
     * Injects the members from our activity graph.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow super.onCreate so getApplication() and the activity context are
        // ready.
        getObjectGraph().inject(this);
    }

    /**
     * Creates the graph by extending the application graph
     * with the supplied list of modules.
     */
    public ObjectGraph getObjectGraph(){
        if (graph == null) {
            // plus() extends the application graph, so application bindings remain visible
            // alongside the activity ones.
            graph = ((Newsbeat) getApplication()).objectGraph.plus(getModules().toArray());
        }
        return graph;
    }

    /**
     * Allows for Modules to be overriden/extended
     * by consumers of the InjectableActvitiy
     *
     * @return A complete list of the modules
     * to be used in creating the dagger graph.
     */
    protected List<Object> getModules() {
        // Subclasses overriding this should include ActivityModule, or the activity-qualified
        // bindings will be missing.
        return Arrays.<Object>asList(new ActivityModule(this));
    }

}
