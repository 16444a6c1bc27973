/*
 * Drives the admin chat, the image viewer, the maintenance gate and push notifications through
 * real activities under Robolectric, and checks the rows, dialogs and intents they produce. The
 * chat tests read and write the same per-user `chats` node that ChatActivity listens to, so a
 * value the test pushes there shows up as a new row in the message list. The static helpers read
 * the list's adapter and holders or the shadow NotificationManager, not the activities' fields.
 * `push` and `opens` work together: one delivers a message to the messaging service and finds the
 * notification it posted, the other reports which screen that notification would open.
 */
package com.ixtavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixtavia.Adapter.MessageAdapter;
import com.ixtavia.Gcm.MyFirebaseMessagingService;
import com.ixtavia.Model.Message;
import com.ixtavia.UI.ChatActivity;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.UI.ImageViewerActivity;
import com.ixtavia.UI.MaintenanceActivity;
import com.ixtavia.UI.NotificationActivity;
import com.ixtavia.UI.SettingsActivity;
import com.ixtavia.UI.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Chat with the admin, image viewer, maintenance gate, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {
    /**
     * Calls TestApp.providers before every test, ahead of any activity being built.
     */
    @Before
    public void picasso() throws Exception {
        TestApp.providers();
    }

    /**
     * Returns null while position i is not laid out. Callers therefore wait for a non-null holder
     * before touching its views.
     */
    static RecyclerView.ViewHolder row(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.messageList)).findViewHolderForAdapterPosition(i);
    }

    /**
     * Counts what the adapter holds, not what is on screen, so it can reach 3 before row 2 is
     * bound.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.messageList)).getAdapter().getItemCount();
    }

    @Test
    public void chatSendsTextAndShowsTheAdminsReplies() {
        HomeActivity h = InfoTest.home();
        ChatActivity c = (ChatActivity) InfoTest.fromMenu(h, "Chat", ChatActivity.class);
        EditText text = c.findViewById(R.id.edtMessage);
        // Three spaces count as blank. The later wait for exactly one row shows that this send
        // added nothing.
        text.setText("   ");
        c.findViewById(R.id.btnSend).performClick(); // blank: nothing sent
        text.setText("Is MORNING STAR open today?");
        c.findViewById(R.id.btnSend).performClick();
        // Waits for both the count and a bound holder, because the adapter can hold the message
        // before the RecyclerView has laid out its row.
        TestApp.waitUntil(() -> rows(c) == 1 && row(c, 0) != null);
        assertEquals("", text.getText().toString());
        assertTrue(row(c, 0) instanceof MessageAdapter.SenderMessageViewHolder);
        assertTrue(TestApp.texts(row(c, 0).itemView).contains("Is MORNING STAR open today?"));
        List<Message> stored = new ArrayList<>();
        // Reads back from `chats/<userId>`, the node the activity wrote to. The first callback
        // delivers every child already there, so `stored` ends up with just the one sent message.
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference("chats").child(TestApp.userId());
        chat.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { for (DataSnapshot m : s.getChildren()) stored.add(m.getValue(Message.class)); }
            public void onCancelled(DatabaseError e) { }
        });
        TestApp.waitUntil(() -> stored.size() == 1);
        assertEquals(TestApp.userId(), stored.get(0).getFrom());
        assertEquals("text", stored.get(0).getType());
        assertEquals("Is MORNING STAR open today?", stored.get(0).getMessage());

        // Two admin messages written straight to the node reach the activity through its own
        // listener and become rows 1 and 2: a text row, then an image row.
        chat.push().setValue(Map.of("from", "admin", "type", "text", "message", "Yes, bids until 10:00 AM", "time", System.currentTimeMillis()));
        chat.push().setValue(Map.of("from", "admin", "type", "image", "message", "file:///result-chart.png", "time", System.currentTimeMillis()));
        TestApp.waitUntil(() -> rows(c) == 3 && row(c, 2) != null);
        assertTrue(row(c, 1) instanceof MessageAdapter.ReceiverMessageViewHolder);
        View reply = row(c, 1).itemView.findViewById(R.id.tvMessage);
        assertTrue(TestApp.texts(reply).contains("Yes, bids until 10:00 AM"));
        // A long press on a received text copies it to the clipboard and shows a toast. Both are
        // checked.
        reply.performLongClick();
        assertEquals("Yes, bids until 10:00 AM", ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copied to clipboard"));
        // Tapping the image in row 2 starts the viewer, and the message's URL is carried in the
        // `URL` extra.
        row(c, 2).itemView.findViewById(R.id.ivMessage).performClick();
        Intent viewer = TestApp.next(c);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("file:///result-chart.png", viewer.getStringExtra("URL"));
    }

    /**
     * Scrolls first, because findViewHolderForAdapterPosition gives null for rows that are not
     * laid out. It then clicks the given button inside that row.
     */
    static void tapVoice(Activity c, int row, int button) {
        ((RecyclerView) c.findViewById(R.id.messageList)).scrollToPosition(row);
        TestApp.waitUntil(() -> row(c, row) != null);
        row(c, row).itemView.findViewById(button).performClick();
    }

    /**
     * A row counts as idle only when play is visible and stop is gone. Checking both keeps a
     * half-switched row from passing.
     */
    static boolean showsPlay(Activity c, int row) {
        return row(c, row).itemView.findViewById(R.id.thumbnail_video_play).getVisibility() == View.VISIBLE
                && row(c, row).itemView.findViewById(R.id.thumbnail_video_stop).getVisibility() == View.GONE;
    }

    @Test
    public void voiceMessagesPlayAndStopRowByRow() {
        // The create listener collects each MediaPlayer in creation order, so `players.get(1)` is
        // the second player the adapter made.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT); // a call in a wrong state fails, as on a device
            players.add(p);
        });
        // Each of the two reachable sources gets MediaInfo(1000, 0): 1000 ms long with no
        // preparation delay. This lets a started player complete on its own after a second.
        for (String v : new String[]{"a", "b"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://files.local/voice-" + v + ".m4a"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Setting `gone.m4a` as a data source throws IOException, which stands in for an
        // unreachable file.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://files.local/gone.m4a"), new IOException("unreachable"));
        TestApp.login();
        ChatActivity c = TestApp.open(ChatActivity.class, null);
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference("chats").child(TestApp.userId());
        // Rows 0 and 3 come from the user and rows 1 and 2 from the admin. Rows 2 and 3 point at
        // the failing source, so one sender-side row and one receiver-side row cover the error
        // path.
        String[][] sent = {{TestApp.userId(), "voice-a.m4a"}, {"admin", "voice-b.m4a"}, {"admin", "gone.m4a"}, {TestApp.userId(), "gone.m4a"}};
        for (String[] m : sent)
            chat.push().setValue(Map.of("from", m[0], "type", "voice", "message", "https://files.local/" + m[1], "time", System.currentTimeMillis()));
        TestApp.waitUntil(() -> rows(c) == 4);

        tapVoice(c, 1, R.id.thumbnail_video_play);
        tapVoice(c, 0, R.id.thumbnail_video_play); // stops row 1's voice
        tapVoice(c, 1, R.id.thumbnail_video_stop); // row 1's stop, still shown: row 0 plays on
        assertTrue(showsPlay(c, 1));
        // The second player is the one row 0 started. Row 1's stop button was still showing, yet
        // tapping it left that player running.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        tapVoice(c, 1, R.id.thumbnail_video_play);
        // The 1000 ms clip finishes by itself, and completion flips row 1 back to showing play.
        TestApp.waitUntil(() -> showsPlay(c, 1)); // played to its end
        tapVoice(c, 0, R.id.thumbnail_video_stop); // nothing left to stop
        assertTrue(showsPlay(c, 0));
        // Both failing rows, one on each side, fall back to showing play after the IOException.
        for (int bad : new int[]{2, 3}) {
            tapVoice(c, bad, R.id.thumbnail_video_play);
            assertTrue(showsPlay(c, bad));
        }
        // The player made for the failing source ends in END, that is, released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());

        // a row that showed a voice message, bound to a text message
        chat.push().setValue(Map.of("from", TestApp.userId(), "type", "text", "message", "Heard it", "time", System.currentTimeMillis()));
        chat.push().setValue(Map.of("from", "admin", "type", "text", "message", "Result at 11", "time", System.currentTimeMillis()));
        // Rows 4 and 5 are text messages from the user and the admin, added so holders can be
        // rebound from voice to text.
        TestApp.waitUntil(() -> rows(c) == 6);
        RecyclerView list = c.findViewById(R.id.messageList);
        // Type 1 is bound to the user's rows 0 and then 4, and type 2 to the admin's rows 1 and
        // then 5. Each holder shows a voice message before it shows text.
        for (int type = 1; type <= 2; type++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, type);
            list.getAdapter().bindViewHolder(h, type == 1 ? 0 : 1);
            list.getAdapter().bindViewHolder(h, type == 1 ? 4 : 5);
            // After rebinding, the message area must hold only the text plus its newline, the time
            // must show again, and the voice layout must be hidden.
            assertEquals(type == 1 ? "Heard it\n" : "Result at 11\n", TestApp.texts(h.itemView.findViewById(R.id.rlMessage)));
            assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.tvTime).getVisibility());
            assertEquals(View.GONE, h.itemView.findViewById(R.id.voiceMessageLayout).getVisibility());
        }
    }

    @Test
    public void imageViewerShowsTheImageOrTheErrorMark() throws Exception {
        File png = File.createTempFile("chart", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 7×5 bitmap has different sides, so the width and height checks cannot pass with
            // the two swapped.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewerActivity v = TestApp.open(ImageViewerActivity.class, new Intent().putExtra("URL", png.toURI().toString()));
        ImageView image = v.findViewById(R.id.image);
        // Waits on the bitmap width, because the view may first hold some other drawable while the
        // file loads.
        TestApp.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7);
        assertEquals(5, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        // Points at a file that does not exist, by adding `.gone` to the real path. The viewer
        // must fall back to the `ic_alert` drawable.
        ImageViewerActivity missing = TestApp.open(ImageViewerActivity.class, new Intent().putExtra("URL", new File(png.getPath() + ".gone").toURI().toString()));
        ImageView none = missing.findViewById(R.id.image);
        TestApp.waitUntil(() -> shadowOf(none.getDrawable()).getCreatedFromResId() == R.drawable.ic_alert);
        png.delete();
    }

    @Test
    public void maintenanceGateHoldsHomeUntilItIsOff() {
        TestApp.login();
        HomeActivity open = TestApp.open(HomeActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestApp.next(open)); // firestore.json of the app: maintenance off
        // The `firestore.json` property selects the maintenance-on data for homes opened from here
        // on. The finally block clears it, so later tests in the same JVM see maintenance off
        // again.
        System.setProperty("firestore.json", "maintenance-on.json");
        try {
            HomeActivity h = TestApp.open(HomeActivity.class, null);
            shadowOf(Looper.getMainLooper()).idle();
            Intent gate = TestApp.next(h);
            assertEquals(MaintenanceActivity.class.getName(), gate.getComponent().getClassName());
            assertEquals("Back at 11:00 after the result update.", gate.getStringExtra("data"));
            // The gated home finishes itself after starting MaintenanceActivity.
            assertTrue(h.isFinishing());
            // Builds the gate from the very intent Home sent, so it receives the `data` extra
            // carrying the message.
            MaintenanceActivity m = Robolectric.buildActivity(MaintenanceActivity.class, gate).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(TestApp.texts(m).contains("Back at 11:00 after the result update."));
            InfoTest.installWhatsApp();
            m.findViewById(R.id.depChat).performClick();
            assertEquals("https://api.whatsapp.com/send?phone=915550100007&text=Hello+Admin+%21", TestApp.next(m).getDataString());
        } finally {
            System.clearProperty("firestore.json");
        }
        // With the property cleared, maintenance is off. The gate itself sends the user on to
        // SplashActivity and finishes.
        MaintenanceActivity off = TestApp.open(MaintenanceActivity.class, new Intent().putExtra("data", "Back soon"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), TestApp.next(off).getComponent().getClassName());
        assertTrue(off.isFinishing());
    }

    /** Delivers a push as FCM does and answers the notification it posted (titles differ), or null. */
    static Notification push(String type, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // each push its own id (the time)
        // The message travels as intent extras, and `type` is left out entirely when null, to
        // cover a push that has none.
        Intent data = new Intent().putExtra("title", title).putExtra("message", title + " message");
        if (type != null) data.putExtra("type", type);
        // Runs the service's onStartCommand directly.
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) TestApp.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier pushes stay posted, so the search goes by title. Each call uses a title of its
        // own, so the first match is this push, and null means nothing was posted.
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        return null;
    }

    /**
     * Every content intent must carry `NotificationMessage` set to exactly that string. The
     * returned class name is the screen a tap would open.
     */
    static String opens(Notification n) {
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("notificatons", i.getStringExtra("NotificationMessage"));
        return i.getComponent().getClassName();
    }

    @Test
    public void pushesFollowTheSettingsAndOpenTheirScreen() {
        InfoTest.home();
        // With every switch on, types 1, 2 and 3 each post a notification.
        for (String t : new String[]{"1", "2", "3"}) assertTrue(push(t, "Market " + t) != null);
        Activity s = TestApp.open(SettingsActivity.class, null);
        // Turning off the main and jackpot switches drops types 1 and 3, while type 2 still posts.
        s.findViewById(R.id.SwitchMain).performClick();
        s.findViewById(R.id.SwitchJackPot).performClick();
        assertNull(push("1", "MORNING STAR open 128"));
        assertNull(push("3", "Jackpot 10:30 45"));
        Notification star = push("2", "CITY STARLINE 10:00 137-1");
        assertEquals("CITY STARLINE 10:00 137-1", star.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.layout.custom_push_notification, star.contentView.getLayoutId());
        assertEquals(NotificationActivity.class.getName(), opens(star));
        // A push with no type, or with an unlisted type such as 9, still posts and opens
        // NotificationActivity.
        assertEquals(NotificationActivity.class.getName(), opens(push(null, "Holiday")));
        assertEquals(NotificationActivity.class.getName(), opens(push("9", "Other")));
        // Type 5 uses the small custom layout, where type 2 uses the full one.
        Notification small = push("5", "Short");
        assertEquals(R.layout.custom_push_small, small.contentView.getLayoutId());
        assertEquals(NotificationActivity.class.getName(), opens(small));
        // Type 4 is the only one here whose tap opens the chat.
        Notification chat = push("4", "Admin replied");
        assertEquals(ChatActivity.class.getName(), opens(chat));
        // Opening the saved intent of the type 2 notification shows the notification list loaded
        // from the server, and the screen stays open.
        NotificationActivity tapped = Robolectric.buildActivity(NotificationActivity.class, shadowOf(star.contentIntent).getSavedIntent()).setup().get();
        TestApp.waitUntil(() -> TestApp.texts(tapped).contains("MORNING STAR 128-18-459"));
        assertFalse(tapped.isFinishing());
    }
}
