/*
 * getEffra and getNewsbeat each turn a request into an asset font path and go through fromAsset,
 * which caches the typeface by path in a static map. getRoboto asks the system for a family by
 * name and is not cached. Style carries both the Effra file suffix and the system family name for
 * each weight.
 */
package bbc.newsbeat.uihelpers;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import bbc.newsbeat.qualifiers.ForActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hands out the app's typefaces: Effra and the Newsbeat face from the fonts in the assets, Roboto
 * from the system's sans-serif families. Typefaces are loaded once per process and shared.
 */
public class TypefaceProvider {

    public enum Style {
        LIGHT("Light", "sans-serif-light"),
        NORMAL("Regular", "sans-serif"),
        MEDIUM("Medium", "sans-serif-medium");

        private final String fileSuffix;
        private final String systemFamily;

        Style(String fileSuffix, String systemFamily) {
            this.fileSuffix = fileSuffix;
            this.systemFamily = systemFamily;
        }
    }

    /**
     * Static and keyed by asset path, so all instances share it; each path is created from
     * whichever AssetManager asks for it first.
     */
    private static final Map<String, Typeface> loadedTypefaces = new HashMap<>();

    private final AssetManager assets;

    @Inject
    public TypefaceProvider(@ForActivity AssetManager assets) {
        this.assets = assets;
    }

    public Typeface getEffra(Style style) {
        // E.g. MEDIUM gives fonts/Effra-Medium.ttf.
        return fromAsset("fonts/Effra-" + style.fileSuffix + ".ttf");
    }

    public Typeface getRoboto(Style style) {
        return Typeface.create(style.systemFamily, Typeface.NORMAL);
    }

    public Typeface getNewsbeat() {
        return fromAsset("fonts/Newsbeat.ttf");
    }

    private Typeface fromAsset(String path) {
        // Locking keeps two threads from both creating the same path and from changing the HashMap
        // at once.
        synchronized (loadedTypefaces) {
            Typeface typeface = loadedTypefaces.get(path);
            if (typeface == null) {
                // If the font file is missing, createFromAsset throws, and nothing is stored for
                // the path.
                typeface = Typeface.createFromAsset(assets, path);
                loadedTypefaces.put(path, typeface);
            }
            return typeface;
        }
    }
}
