package com.fenvolin.jalbelor.fellowship;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import backend.BackendServer;

/**
 * The backend stand-in for one test, serving a copy of src/test/resources/backend that the test
 * may change with answer().
 */
public final class BackendRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private Path data;

    @Override
    protected void before() throws IOException {
        folder.create();
        data = folder.newFolder("backend").toPath();
        try (Stream<Path> files = Files.list(Paths.get("src/test/resources/backend"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        server = Host.serve(data);
    }

    @Override
    protected void after() {
        Host.stop();
        folder.delete();
    }

    /** Makes the backend answer api with json from now on. */
    public void answer(String api, String json) throws IOException {
        Files.writeString(data.resolve(api + ".json"), json);
    }

    /** The bodies of the requests for api so far, oldest first. */
    public List<String> bodies(String api) {
        return server.requests().stream().filter(r -> r.api.equals(api)).map(r -> r.body).collect(Collectors.toList());
    }
}
