package com.fenvolin.jalbelor.fellowship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FellowshipActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;
    private Path data;

    @Before
    public void setUp() throws Exception {
        data = TestData.copy(folder);
        backend = Host.serve(data);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void launcherShowsUserInfoAndBothTabs() {
        Activity activity = Host.launch();
        Host.settle();

        assertEquals("Test Shop", ((TextView) activity.findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals("Score 42", ((TextView) activity.findViewById(R.id.tv_info_fs_title)).getText().toString());
        assertTrue(backend.requests().stream().anyMatch(r -> r.api.equals("org.user.baseinfo")));
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("精选") && texts.contains("关注"));
        assertEquals(activity.getString(R.string.fs_community), activity.getTitle().toString());

        activity.findViewById(R.id.user_bar).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("MyHomePage", next.getAction());
    }

    @Test
    public void failedUserInfoShowsTheError() throws Exception {
        Files.writeString(data.resolve("org.user.baseinfo.json"),
                "{\"status\":{\"code\":7,\"message\":\"shop closed\"},\"result\":null}");
        Activity activity = Host.launch();
        Host.settle();

        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("shop closed"));
    }
}
