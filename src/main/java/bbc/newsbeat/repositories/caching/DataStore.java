/*
 * Named-file storage of whole objects, which the caches read, write, delete and list.
 */
package bbc.newsbeat.repositories.caching;

public interface DataStore {
    public Object getObject(String fileName);

    public void storeObject(String fileName, Object object);

    public void deleteObject(String fileName);

    public String[] getAllStoredFiles();
}
