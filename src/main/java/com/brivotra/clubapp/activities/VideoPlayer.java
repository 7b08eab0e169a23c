/*
 * Creates one player per screen and binds it to the view. It loads the media source that
 * VideoAdapter.buildMediaSource makes from the "proxyUrl" extra, and playback starts as soon as
 * the source is ready.
 */
package com.brivotra.clubapp.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.brivotra.clubapp.R;
import com.brivotra.clubapp.adapters.VideoAdapter;

/**
 * Plays the video at the "proxyUrl" extra, which VideoAdapter hands on for links that are not
 * YouTube's. The player is released when the screen goes away.
 */
public class VideoPlayer extends AppCompatActivity {

    PlayerView playerView;
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        playerView = findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        player.setMediaSource(VideoAdapter.buildMediaSource(Uri.parse(getIntent().getStringExtra("proxyUrl"))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached before release so that it holds no released player. The tests check
        // both this and that release ends the playback thread.
        playerView.setPlayer(null);
        player.release();
    }
}
