/*
 * Maps string ids to stored objects of one type by joining the subclass's prefix and the id into a
 * file name in the DataStore. get, put and delete each act on one such file, while deleteIdsNotIn
 * prunes this prefix's files whose ids are not kept.
 */
package bbc.newsbeat.repositories.caching;

import java.util.Collection;

public abstract class Cache<T> {
    private final DataStore storer;

    public Cache(DataStore storer) {
        this.storer = storer;
    }

    protected abstract String getFilePrefix();

    private String getFileName(String id) {
        return getFilePrefix() + id;
    }

    public T get(String id) {
        String fileName = getFileName(id);
        return (T) storer.getObject(fileName);
    }

    public void put(String id, T object) {
        String fileName = getFileName(id);
        storer.storeObject(fileName, object);
    }

    public void delete(String id) {
        storer.deleteObject(getFileName(id));
    }

    public void deleteIdsNotIn(Collection<String> idsToKeep) {
        String[] fileNames = storer.getAllStoredFiles();
        String prefix = getFilePrefix();
        for (int i = 0; i < fileNames.length; i++) {
            String fileName = fileNames[i];
            if (fileName.startsWith(prefix)) {
                // With prefix "feed-", the file "feed-42" gives id "42"; files with other caches'
                // prefixes are left untouched.
                String id = fileName.substring(prefix.length());
                if (!idsToKeep.contains(id)) {
                    delete(id);
                }
            }
        }
    }
}
