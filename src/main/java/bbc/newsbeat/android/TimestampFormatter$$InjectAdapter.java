/*
 * Gives the Dagger graph TimestampFormatter instances through its no-argument constructor, so it
 * needs no attach step and no dependency bindings.
 */
package bbc.newsbeat.android;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A manifest of {@code bbc.newsbeat.android.TimestampFormatter} and its dependencies.
 */
public final class TimestampFormatter$$InjectAdapter extends Binding<TimestampFormatter> implements Provider<TimestampFormatter> {

    public TimestampFormatter$$InjectAdapter() {
        // The false flag marks the binding as non-singleton.
        super("bbc.newsbeat.android.TimestampFormatter", "members/bbc.newsbeat.android.TimestampFormatter", false, TimestampFormatter.class);
    }

    @Override
    public TimestampFormatter get() {
        // Each call returns a new formatter.
        TimestampFormatter result = new TimestampFormatter();
        return result;
    }

}
