package com.ixvera.chebake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvera.chebake.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part of the program's start (run by {@link Start}, not by the test suite): starts the
 * stand-in backend, launches the launcher activity, prints the texts the screen shows and saves a
 * picture of it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost extends JobTestBase {

    @Test
    public void show() throws IOException {
        System.out.println("stand-in backend: " + backend.baseUrl());
        MainActivity main = launch();
        // More than eight texts on screen is taken as the sign that the feed has loaded.
        waitUntil("the recommended feed", () -> texts(main.getWindow().getDecorView()).size() > 8);
        settle();
        View root = main.getWindow().getDecorView();
        System.out.println("The main screen shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // A showing popup is not part of the decor view, so its texts are printed on their own.
        PopupWindow popup = latestPopup();
        if (popup != null && popup.isShowing()) {
            System.out.println("Over it, a popup shows:");
            for (String text : texts(popup.getContentView())) {
                System.out.println("  " + text.replace('\n', ' '));
            }
        }
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getPath());
    }
}
