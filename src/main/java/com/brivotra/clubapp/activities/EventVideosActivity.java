/*
 * Builds an empty vertical list, then fetches the videos with the saved token and fills the list
 * when the reply arrives. The adapter is made over the same ArrayList that the reply later adds
 * into, so the list and adapter must exist before the request starts. A reply with code 10 has its
 * "data" array turned into VideoData by Gson. An unreadable reply gives a retry toast, a failed
 * request gives a connection toast, and any other code leaves the list empty with no message.
 */
package com.brivotra.clubapp.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.brivotra.clubapp.R;
import com.brivotra.clubapp.adapters.VideoAdapter;
import com.brivotra.clubapp.models.VideoData;
import com.brivotra.clubapp.util.ApiUtil;
import com.brivotra.clubapp.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Lists the club's event videos from the API with VideoAdapter.
 */
public class EventVideosActivity extends AppCompatActivity {

    ArrayList<VideoData> videoDatas;
    VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_videos);

        videoDatas = new ArrayList<>();
        adapter = new VideoAdapter(this, videoDatas);

        RecyclerView recyclerView = findViewById(R.id.videos_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Reads the token saved under "userDetails"; the tests put it there through ClubApi before
        // the screen opens.
        String token = getSharedPreferences("userDetails", Context.MODE_PRIVATE).getString("token", "");
        AndroidNetworking.get(ApiUtil.BASE_GET_VIDEOS)
                .setPriority(Priority.HIGH)
                .addHeaders("Content-Type", "application/json; charset=utf-8")
                .addHeaders("Authorization", "Bearer " + token)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only code 10 counts as success. A reply without "code" or "data", or
                            // one Gson can't map, throws and lands in the catch below.
                            if (response.getInt("code") == 10) {
                                VideoData[] videos = new Gson().fromJson(response.getJSONArray("data").toString(), VideoData[].class);
                                // Appends rather than replacing the list object, because this is
                                // the instance the adapter was given; notifying afterwards redraws
                                // every row.
                                videoDatas.addAll(Arrays.asList(videos));
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Utility.ShowLongNotification(EventVideosActivity.this, "Please try again later.");
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Utility.ShowLongNotification(EventVideosActivity.this, "Check your internet connection.");
                    }
                });
    }
}
