/*
 * Starts the app as the launcher would, building the activity that the package manager's launch
 * intent names. It then prints the backend URL, that activity's class and the non-empty texts of
 * its visible views, walking the window's view tree depth first.
 */
package com.evtelix.owner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the backend stand-in on loopback, then the app as Android starts it
 * (its Application, then the manifest's launcher), and what the first screen shows.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // The intent comes from the manifest's launcher entry; a package without one yields null
        // here.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The class is loaded by the component's name, and setup() runs it through create, start
        // and resume before get() returns it.
        Activity first = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        waitFor(() -> true);
        System.out.println("backend stand-in: " + backend.url());
        System.out.println("first screen: " + first.getClass().getName());
        print(first.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Returning before the children are reached means a hidden layout leaves its whole subtree
        // out of the print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
