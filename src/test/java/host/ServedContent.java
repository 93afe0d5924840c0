package host;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.rules.ExternalResource;

/**
 * Serves a copy of the sample content folder with the content server stand-in for each test; a
 * test may change its copy, or stop the server to take the app offline.
 */
public class ServedContent extends ExternalResource {
    private File folder;
    private ContentServer server;

    @Override
    protected void before() throws Exception {
        folder = Files.createTempDirectory("content").toFile();
        // Needs -Dcontent.dir: there is no default here, and new File(null) throws
        // NullPointerException.
        FileUtils.copyDirectory(new File(System.getProperty("content.dir")), folder);
        server = AppStart.startContentServer(folder);
    }

    @Override
    protected void after() {
        server.stop();
        FileUtils.deleteQuietly(folder);
    }

    public File folder() {
        return folder;
    }

    public void stop() {
        // after() stops it again; ContentServer.stop does nothing the second time.
        server.stop();
    }
}
