package com.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.tygrm.sdk.core.TYRSDK;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The example: plays the engine's part. It starts the stand-in SDK server and the launcher, then
 * makes the game's calls from the file named by -Dcalls, a line each: a SdkBridge method and its
 * argument, or "tap TEXT" on the dialog's button. It prints what the channel SDK is told, what the
 * game gets back, the dialog that shows, what each call returns and when the activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSession {

    private int results;
    private int channel;
    private AlertDialog shown;
    private boolean finishing;

    @Test
    public void play() throws Exception {
        Activity activity = Game.launch().get();
        print();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.split(" ", 2);
            Object returned = call[0].equals("tap") ? tap(call[1]) : call(call);
            Game.await(() -> Game.results().size() > results);
            print();
            if (returned != null) {
                System.out.println("  returns " + returned);
            }
            if (activity.isFinishing() && !finishing) {
                finishing = true;
                System.out.println("  the activity finishes");
            }
        }
    }

    private static Object call(String[] call) throws Exception {
        for (Method method : SdkBridge.class.getMethods()) {
            if (method.getName().equals(call[0])) {
                return call.length == 1 ? method.invoke(SdkBridge.getInstance())
                        : method.invoke(SdkBridge.getInstance(), call[1]);
            }
        }
        throw new NoSuchMethodException(call[0]);
    }

    private static Object tap(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(button).getText().toString().equals(text)) {
                dialog.getButton(button).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    private void print() {
        List<String> told = Game.logs(TYRSDK.TAG);
        for (; channel < told.size(); channel++) {
            System.out.println("  channel SDK: " + told.get(channel));
        }
        List<String> got = Game.results();
        for (; results < got.size(); results++) {
            System.out.println("  game gets: " + got.get(results));
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog != shown && dialog.isShowing()) {
            shown = dialog;
            System.out.println("  dialog shows: " + shadowOf(dialog).getTitle());
        }
    }
}
