package com.fenvolin.jalbelor.fellowship;

import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** The backend answers of the tests (src/test/resources/backend), copied so a test can change one. */
final class TestData {
    private TestData() {
    }

    static Path copy(TemporaryFolder folder) throws IOException {
        Path dir = folder.newFolder("backend").toPath();
        try (Stream<Path> files = Files.list(Paths.get("src/test/resources/backend"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, dir.resolve(file.getFileName()));
            }
        }
        return dir;
    }
}
