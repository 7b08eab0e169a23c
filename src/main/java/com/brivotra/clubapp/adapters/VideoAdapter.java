/*
 * Lists video entries by name with a thumbnail, and opens the linked video when the thumbnail is
 * tapped. onBindViewHolder checks the link with isValid, then splits on the pattern field. Links
 * that match it get a thumbnail from img.youtube.com using the id from extractYoutubeId and open
 * through the YouTube app. Other links get a frame from retriveVideoFrameFromVideo on a background
 * thread and open in VideoPlayer. The thumbnail view's tag carries the bound link, and each
 * deferred UI update checks it first so a recycled row is not painted with another item's result.
 */
package com.brivotra.clubapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.brivotra.clubapp.R;
import com.brivotra.clubapp.activities.VideoPlayer;
import com.brivotra.clubapp.models.VideoData;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {
    private Context mContext;
    private List<VideoData> videoData;
    /**
     * matches() requires the whole link to fit: optional http or https, optional www, a
     * youtube.com or youtu.be style host, then a slash and at least one more character.
     */
    final String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
    /**
     * The lookbehind on the known link markers makes the match only the id that follows them,
     * ending before '#', '&', '?' or a newline.
     */
    final String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
    private ExoPlayer player;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivThumbnail;
        ImageView ivPlayPause;
        TextView tvNoVideo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            tvNoVideo = itemView.findViewById(R.id.tv_noVideo);
        }
    }

    public VideoAdapter(Context mContext, List<VideoData> videoData) {
        this.mContext = mContext;
        this.videoData = videoData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final VideoData data = videoData.get(position);
        // Marks which link the holder shows, so a frame grabbed for an earlier bind is not set.
        holder.ivThumbnail.setTag(data.getInterClubEventLink());
        // A link that fails to parse shows the no-video text instead of the thumbnail, and no
        // click listener is set on that bind.
        if (isValid(data.getInterClubEventLink())) {
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.tvNoVideo.setVisibility(View.GONE);
            if (!data.getInterClubEventLink().matches(pattern)) {
                // The frame is fetched over the network, so it is grabbed off the UI thread and
                // set from it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bmThumbnail = retriveVideoFrameFromVideo(data.getInterClubEventLink(), holder.ivThumbnail, holder.tvNoVideo);
                            if (bmThumbnail != null) {
                                // Scaled to a fixed 360 by 200 pixels, without filtering, before
                                // being posted to the UI thread.
                                final Bitmap scaled = Bitmap.createScaledBitmap(bmThumbnail, 360, 200, false);
                                holder.ivThumbnail.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (data.getInterClubEventLink().equals(holder.ivThumbnail.getTag())) {
                                            holder.ivThumbnail.setImageBitmap(scaled);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // The extracted id builds the public thumbnail address, and Glide loads it
                // asynchronously into the view.
                String videoId = extractYoutubeId(data.getInterClubEventLink());
                Log.e("here", String.valueOf(extractYoutubeId(data.getInterClubEventLink())));
                Glide.with(mContext).load("https://img.youtube.com/vi/" + videoId + "/0.jpg").centerCrop().into(holder.ivThumbnail);
                holder.ivThumbnail.setVisibility(View.VISIBLE);
            }
            // The pattern is tested again at click time, so the action taken always agrees with
            // the thumbnail source chosen above.
            holder.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.getInterClubEventLink().matches(pattern)) {
                        Intent intent = new Intent(mContext, VideoPlayer.class);
                        intent.putExtra("proxyUrl", data.getInterClubEventLink());
                        mContext.startActivity(intent);
                    } else {
                        // setPackage limits the intent to the YouTube app, and
                        // FLAG_ACTIVITY_NEW_TASK lets the stored context start it even when that
                        // context is not an activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getInterClubEventLink()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube");
                        mContext.startActivity(intent);
                    }

                }
            });


        } else {
            holder.ivThumbnail.setVisibility(View.GONE);
            holder.tvNoVideo.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(data.getName());
    }

    @Override
    public int getItemCount() {
        return videoData.size();
    }

    public String extractYoutubeId(String url) {
        String youtubeId = null;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(url);
        try {
            if (matcher.find()) {
                youtubeId = matcher.group();
                Log.e("Matcher", matcher.group());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return youtubeId;
    }

    // Takes a single input uri or url and builds the exoplayer media source.
    public static MediaSource buildMediaSource(Uri uri) {
        // Builds an ExoPlayer source over a plain HTTP data source with a fixed user-agent name,
        // so it serves network URIs.
        return new ExtractorMediaSource.Factory(
                new DefaultHttpDataSourceFactory("sampleclubapp")).
                createMediaSource(uri);
    }

    private MediaSource newVideoSource(String uriString) {
        // The default data source factory handles local as well as network URIs, and the bandwidth
        // meter receives its transfer events.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        String userAgent = Util.getUserAgent(mContext, "sampleclubapp");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, userAgent, bandwidthMeter);

        //Now create the media source from the uri:
        Uri uri = Uri.parse(uriString);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The null handler and listener mean no load events are reported for this source.
        return new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);

    }

    /**
     * SneakyThrows lets checked exceptions leave without a throws clause. The method is static, so
     * the views to toggle on failure are passed in; it runs off the UI thread, so the toggle is
     * posted to them, and made only while the thumbnail still shows this video.
     */
    @SneakyThrows
    @SuppressLint("NewApi")
    public static Bitmap retriveVideoFrameFromVideo(String videoPath, ImageView iv, TextView tv) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // From API 14 the two-argument form is used; its headers map is empty, so no extra
            // request headers are sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)

                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            // The time is in microseconds, so this asks for the frame closest to the very start.
            // bitmap stays null if setDataSource or the grab throws.
            bitmap = mediaMetadataRetriever
                    .getFrameAtTime(6, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception e) {
            e.printStackTrace();
            iv.post(new Runnable() {
                @Override
                public void run() {
                    if (videoPath.equals(iv.getTag())) {
                        iv.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } finally {
            // Released in finally so the retriever's native resources are freed whether or not a
            // frame was read.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Returns true only if java.net.URL accepts the string and it then converts to a URI; any
     * exception yields false.
     */
    public static boolean isValid(String url) {
        try {
            new URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
