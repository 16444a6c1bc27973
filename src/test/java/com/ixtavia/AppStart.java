package com.ixtavia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixtavia.UI.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the local server, then the launcher under Robolectric, following each
 * screen it starts as Android would; prints the texts of the screen it reaches and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = TestApp.open(SplashActivity.class, null);
        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = TestApp.next(screen)) != null);
        Activity reached = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        TestApp.waitUntil(() -> true);
        System.out.println("Screen reached: " + reached.getClass().getSimpleName() + "\n" + TestApp.texts(reached));
        View root = reached.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start-screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Picture: target/start-screen.png");
    }
}
