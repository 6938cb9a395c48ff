package com.quaralia.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralia.app.project.view.WSSBMainActivity;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.ChatProvider;
import com.quaralia.stubs.ContactProvider;
import com.quaralia.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here: the host's part and no more. It starts the stand-in server, registers the
 * stand-in modules, lets Android (Robolectric) create WSSBMainActivity through the manifest, saves
 * a picture of the screen to target/start-screen.png and prints the texts it shows.
 */
public class AppStart {

    public static void main(String[] args) {
        // Launch runs through JUnitCore because Robolectric's Android environment is only set up
        // by its test runner.
        Result result = new JUnitCore().run(Launch.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only if the single test passed, so a script can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 360 by 640 dp screen at xhdpi, which is 720 by 1280 pixels. NATIVE
     * graphics lets draw() produce real pixels for the picture.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        @Test
        public void start() throws Exception {
            StandInServer server = new StandInServer().start(StandInServer.PORT);
            PluginManager.getInstance().register("contact", new ContactProvider());
            PluginManager.getInstance().register("qim", new ChatProvider("qim"));
            WSSBMainActivity activity = Robolectric.buildActivity(WSSBMainActivity.class).setup().get();
            // Runs work posted during creation, such as answers from the server, before the screen
            // is captured.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap matches the decor view's laid-out size, since setup() has already
            // measured and laid it out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("WSSBMainActivity shows:");
            print(screen);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog that was already dismissed, so isShowing decides
            // whether it is printed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("over it, a dialog shows:");
                print(dialog.getWindow().getDecorView());
            }
            System.out.println("picture: target/start-screen.png");
            server.shutdown();
        }

        private static void print(View view) {
            // A view that is not VISIBLE is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and edit fields are TextViews too, so their texts are printed. Texts come
            // out in depth-first order of the view tree.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
