package com.dormerio.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user who goes forward through the start: accepts each dialog, allows what the system asks,
 * and pages through a guide to its last button.
 */
public class User {
    /** Buttons that go forward, by id name, in the order they are looked for. */
    private static final List<String> FORWARD = Arrays.asList(
            "dialog_declare_btn", "confirm_btn", "guide_first_go_main_btn", "guide_upgrade_go_main_btn");

    private final Screens screens;
    private Dialog lastDialog;
    private ShadowActivity.PermissionsRequest answered;

    public User(Screens screens) {
        this.screens = screens;
    }

    /** What the user sees on top: the showing dialog, else the screen. */
    public Object seen(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : screen;
    }

    /** Makes one step forward on what is shown; false when there is nothing to do. */
    public boolean act(Activity screen) {
        if (screen == null) {
            return false;
        }
        answerPermissionRequest(screen);
        Object seen = seen(screen);
        if (seen instanceof Dialog) {
            Dialog dialog = (Dialog) seen;
            if (dialog != lastDialog) {
                lastDialog = dialog;
                String texts = texts(dialog.getWindow().getDecorView(), new StringBuilder());
                screens.say("dialog: " + (texts.isEmpty() ? "(a picture)" : texts));
            }
            return click(dialog.getWindow().getDecorView());
        }
        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            return true;
        }
        return click(screen.getWindow().getDecorView());
    }

    /** The system's permission dialog: the user allows. */
    private void answerPermissionRequest(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadow.grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        screens.say("system: permissions granted " + Arrays.toString(request.requestedPermissions));
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The texts a view shows, for a line of output. */
    public static String texts(View view, StringBuilder into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0 && into.length() < 80) {
            into.append(into.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into.toString().replace('\n', ' ');
    }

    /**
     * The picture tile at row, col of the home's event rows (EventView: a divider between rows
     * and between columns); null until the home has shown that row.
     */
    public static View eventTile(Activity home, int row, int col) {
        ViewGroup rows = home.findViewById(home.getResources().getIdentifier("event_layout", "id", home.getPackageName()));
        return rows == null || rows.getChildCount() <= 2 * row ? null : ((ViewGroup) rows.getChildAt(2 * row)).getChildAt(2 * col);
    }

    private static boolean click(View root) {
        for (String name : FORWARD) {
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            View button = id == 0 ? null : shown(root, id);
            if (button != null) {
                button.performClick();
                return true;
            }
        }
        return false;
    }

    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
