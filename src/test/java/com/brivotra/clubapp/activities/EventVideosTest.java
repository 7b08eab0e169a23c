/*
 * These Robolectric tests run the video list and the player against the local API server that the
 * ClubApi rule starts. The first test checks the three rows the server returns, their thumbnails
 * and where a tap on each leads. The second checks that the player gets the file URL and ends its
 * playback thread when the screen is destroyed. The tall-screen qualifier lets every row be laid
 * out at once.
 */
package com.brivotra.clubapp.activities;

import static com.brivotra.clubapp.ClubApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.clubapp.ClubApi;
import com.brivotra.clubapp.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class EventVideosTest {

    private static final String YOUTUBE = "https://www.youtube.com/watch?v=aqz-KE-bpKQ";
    private static final String FILE = "http://127.0.0.1:8089/videos/club-night.mp4";

    @Rule
    public ClubApi api = new ClubApi();

    @Test
    public void listsEventVideos() throws Exception {
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        // Registers a 640x360 frame at time 6 for the file URL, so the shadow retriever has a
        // picture for the file row's thumbnail.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(FILE, new HashMap<>()), 6, frame);
        EventVideosActivity activity = Robolectric.buildActivity(EventVideosActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.videos_recycler);
        // Rows appear only after the reply, so the test waits for all three; the data gives them
        // in the order YouTube, file, malformed.
        waitFor(() -> list.getChildCount() == 3);

        View youtube = list.getChildAt(0);
        View file = list.getChildAt(1);
        View malformed = list.getChildAt(2);
        assertEquals("Annual day highlights", ((TextView) youtube.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Club night", ((TextView) file.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sports meet", ((TextView) malformed.findViewById(R.id.tv_name)).getText().toString());
        // A link that is neither YouTube nor usable shows the no-video text and hides the
        // thumbnail.
        assertEquals(View.VISIBLE, malformed.findViewById(R.id.tv_noVideo).getVisibility());
        assertEquals(View.GONE, malformed.findViewById(R.id.iv_thumbnail).getVisibility());
        // Glide keeps its request in a view tag. The tag's text names the model, here the
        // thumbnail URL built from the id after "v=".
        assertTrue(String.valueOf(youtube.findViewById(R.id.iv_thumbnail).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("model=https://img.youtube.com/vi/aqz-KE-bpKQ/0.jpg"));
        ImageView fileThumbnail = file.findViewById(R.id.iv_thumbnail);
        // The file thumbnail is set later than the row, so the test waits for a bitmap. The
        // expected width of 360 differs from the frame's 640, which pins the size the adapter
        // produces.
        waitFor(() -> fileThumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(360, ((BitmapDrawable) fileThumbnail.getDrawable()).getBitmap().getWidth());

        // A YouTube tap starts a view intent aimed at the YouTube app's package and carrying the
        // original link.
        youtube.findViewById(R.id.iv_thumbnail).performClick();
        Intent youtubeApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtubeApp.getAction());
        assertEquals(Uri.parse(YOUTUBE), youtubeApp.getData());
        assertEquals("com.google.android.youtube", youtubeApp.getPackage());

        // A tap on a file link starts VideoPlayer with the link unchanged as "proxyUrl".
        fileThumbnail.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(FILE, player.getStringExtra("proxyUrl"));
    }

    @Test
    public void playsAndFreesTheVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("proxyUrl", FILE);
        // setup takes the screen through create, start and resume, so the player and its media
        // item already exist.
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        PlayerView view = controller.get().findViewById(R.id.player_view);
        SimpleExoPlayer player = (SimpleExoPlayer) view.getPlayer();
        assertNotNull(player);
        assertEquals(Uri.parse(FILE), player.getCurrentMediaItem().playbackProperties.uri);

        // The thread is taken before destroy, since destroy releases the player; join then waits
        // up to five seconds for it to end.
        Thread playback = player.getPlaybackLooper().getThread();
        controller.pause().stop().destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());
        assertNull(view.getPlayer());
    }
}
