package com.fenvolin.jalbelor.fellowship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.jalbelor.boostbus.BoostbusService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * The start command (README): under Robolectric, with the backend stand-in serving stubs/data,
 * opens the launcher Activity, or with -Dpage=NAME [-Dextras=key=value,...] that page through the
 * router stand-in, and prints the screen's visible text as an indented view tree. Extras made of
 * digits are longs, others strings; a value in single quotes is a string without them ('3'). The screen is tall, to show whole lists. Not a test: the test
 * suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws IOException {
        Host.serve(Paths.get("stubs/data"));
        String page = System.getProperty("page", "");
        Activity activity;
        if (page.isEmpty()) {
            activity = Host.launch();
        } else {
            Bundle extras = new Bundle();
            for (String pair : System.getProperty("extras", "").split(",")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2 && keyValue[1].matches("-?\\d+")) {
                    extras.putLong(keyValue[0], Long.parseLong(keyValue[1]));
                } else if (keyValue.length == 2 && keyValue[1].matches("'.*'")) {
                    extras.putString(keyValue[0], keyValue[1].substring(1, keyValue[1].length() - 1));
                } else if (keyValue.length == 2) {
                    extras.putString(keyValue[0], keyValue[1]);
                }
            }
            Intent intent = BoostbusService.pageIntent(Host.context(), page, extras);
            if (page.startsWith(".")) {
                // An Activity the host opens by its class, e.g. ".fellowshipdetail.ui.GroupActivity".
                intent.setClassName(Host.context(), Host.context().getPackageName() + page);
            }
            activity = Host.start(intent);
        }
        Host.settle();
        Host.finishWebPages(activity);
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
        Host.stop();
    }

    /** Prints the shown views that hold text, indented by depth. */
    private static void print(View view, String indent) {
        if (!view.isShown() || Host.texts(view).isEmpty()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        } else {
            System.out.println(indent + view.getClass().getSimpleName());
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
