/*
 * Tests the chat screen, which loads the address stored under chatUrl in the settings preferences
 * and ties Firebase topic subscriptions to the page being shown. load feeds page start and finish
 * straight to the screen's WebViewClient, so tests control navigation without a network. open
 * clears the topics first, because FirebaseMessaging keeps a static instance whose set would
 * otherwise carry over from earlier tests. It then stores the address and builds the activity.
 */
package renvonex.bio.ege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class WebViewForChatTest {

    /** A page load as the WebView reports it to the screen's client. */
    static void load(WebViewForChat chat, String url) {
        // Taken from the shadow, so the screen must have installed its own client during setup.
        WebViewClient client = shadowOf(chat.webView).getWebViewClient();
        client.onPageStarted(chat.webView, url, null);
        client.onPageFinished(chat.webView, url);
    }

    static WebViewForChat open() {
        FirebaseMessaging.getInstance().topics.clear();
        // Stored before the activity is built, because the first URL the screen loads is expected
        // to be this one.
        settings().edit().putString("chatUrl", "http://127.0.0.1/access/8").commit();
        return Robolectric.buildActivity(WebViewForChat.class).setup().get();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Test
    public void chatLoadsTheSetAddressAndFollowsTheRoomTopicUntilLogout() {
        WebViewForChat chat = open();
        assertEquals("http://127.0.0.1/access/8", shadowOf(chat.webView).getLastLoadedUrl());
        // A room page ending in /room/8 is expected to subscribe to topic "8", the room's last
        // path segment.
        load(chat, "http://127.0.0.1/room/8");
        assertEquals(Set.of("8"), FirebaseMessaging.getInstance().topics);
        // Reaching the login page is treated as logout and drops the room subscription.
        load(chat, "http://127.0.0.1/login");
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
    }

    @Test
    public void menuItemTurnsNotificationsOffAndOn() {
        WebViewForChat chat = open();
        load(chat, "http://127.0.0.1/room/8");
        RoboMenu menu = new RoboMenu(chat);
        // Creating and then preparing the menu follows Android's own order, so the checked state
        // set during prepare is visible.
        chat.onCreateOptionsMenu(menu);
        chat.onPrepareOptionsMenu(menu);
        MenuItem notifications = menu.findItem(R.id.action_notification_enable);
        assertTrue(notifications.isChecked());

        assertTrue(chat.onOptionsItemSelected(notifications));
        // The default of true means this passes only if false was really stored; the later check
        // uses a default of false for the same reason.
        assertFalse(settings().getBoolean("notificationEnable", true));
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        // Selecting the item again turns notifications back on and resubscribes to the current
        // room.
        chat.onOptionsItemSelected(notifications);
        assertTrue(settings().getBoolean("notificationEnable", false));
        assertEquals(Set.of("8"), FirebaseMessaging.getInstance().topics);
    }
}
