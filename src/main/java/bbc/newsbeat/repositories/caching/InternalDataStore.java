/*
 * Stores objects as Java-serialized files in the app's private internal storage, with one object
 * per file name. Reads and writes swallow their failures: getObject returns null and storeObject
 * only logs. Callers learn of a lost entry only from a later null. getAllStoredFiles lists every
 * file in that directory, not only the ones written here.
 */
package bbc.newsbeat.repositories.caching;

import android.content.Context;

import bbc.newsbeat.qualifiers.ForActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InternalDataStore implements DataStore {
    private final Logger logger = LoggerFactory.getLogger(InternalDataStore.class);
    private final Context context;

    @Inject
    public InternalDataStore(@ForActivity Context context) {
        this.context = context;
    }

    @Override
    public Object getObject(String fileName) {
        ObjectInput objectInput = null;
        // Stays null unless readObject succeeds, so a missing, corrupt or unknown-class file
        // yields null.
        Object readObject = null;
        // The file stream is closed on leaving, even when no object stream could be made on it.
        try (FileInputStream fis = context.openFileInput(fileName)) {
            objectInput = new ObjectInputStream(fis);
            readObject = objectInput.readObject();
        } catch (IOException e) {
            // file not found, corrupt
        } catch (ClassNotFoundException e) {
            logger.warn("Failed to retrieve object from cache", e);
        }
        // The object stream wraps the file stream, which the try has already closed; this closes
        // the wrapper too and ignores any error.
        if (objectInput != null) {
            try {
                objectInput.close();
            } catch (IOException ignored) {}
        }
        return readObject;
    }

    @Override
    public void storeObject(String fileName, Object object) {
        // MODE_PRIVATE replaces any existing file of this name. The file stream is closed on
        // leaving, even when writing fails.
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            ObjectOutput objectOutput = new ObjectOutputStream(fos);
            objectOutput.writeObject(object);
            // Closing the object stream flushes its buffered bytes before the file stream is
            // closed.
            objectOutput.close();
        } catch (IOException ex) {
            logger.warn("Failed to write object to cache", ex);
        }
    }

    @Override
    public void deleteObject(String fileName) {
        context.deleteFile(fileName);
    }

    @Override
    public String[] getAllStoredFiles() {
        return context.getFilesDir().list();
    }
}
