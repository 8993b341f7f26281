/*
 * Binds tweet Status cards into a RecyclerView and manages each card's media: a still image, an
 * inline looping video or an embedded web page. bind sets the tweet on the card binding first, and
 * hasDirectVideo and hasEmbeddedVideo read that tweet back, so the media branch depends on that
 * order. playVideo creates inline video views and releaseVideo tears them down, and the adapter's
 * attach and detach callbacks rebuild and release them as cards scroll in and out. swipeMode is
 * passed to every card as its binding position.
 */
package com.belmera.trumptweets.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.TweetBase;
import com.belmera.trumptweets.binding.StatusCardBinding;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.view.MainActivity;
import com.belmera.trumptweets.view.VideoPlayerActivity;
import com.belmera.trumptweets.web.VideoChromeClient;
import com.belmera.trumptweets.web.VideoWebViewClient;

public class TweetAdapter extends BaseListAdapter<Status> implements SectionTitleProvider {

    MainActivity activity;
    StatusRepository<Rsvp> listener;
    private int swipeMode;

    public TweetAdapter(MainActivity activity, StatusRepository<Rsvp> listener, int swipeMode) {
        this.activity = activity;
        this.listener = listener;
        this.swipeMode = swipeMode;
    }

    /**
     * Text for the fast-scroll bubble: the month and year of the tweet at that position.
     */
    @Override
    public String getSectionTitle(int position) {
        return items.get(position).getMonthYear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TweetViewHolder tweetHolder = (TweetViewHolder) holder;
        tweetHolder.bind(activity, items.get(position), listener, swipeMode);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        StatusCardBinding binding = StatusCardBinding.inflate(inflater, parent, false);
        return new TweetViewHolder(activity, binding);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        TweetViewHolder tweetHolder = (TweetViewHolder) holder;
        // A direct video that was released on detach has a null videoView, so the player is
        // rebuilt when the card comes back on screen. Cards that already hold a player are left
        // alone.
        if (tweetHolder.hasDirectVideo() && tweetHolder.videoView == null) {
            tweetHolder.playVideo(tweetHolder.binding.getTweet());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TweetViewHolder tweetHolder = (TweetViewHolder) holder;
        // Cards leaving the screen stop playing and drop their player.
        if (tweetHolder.videoView != null) {
            tweetHolder.releaseVideo();
        }
    }

    /**
     * Swipeable card holder. contentView is the front view, and the two get*HiddenViewSize methods
     * size the views revealed at each end.
     */
    private static class TweetViewHolder extends atownsend.swipeopenhelper.BaseSwipeOpenViewHolder {

        private MainActivity activity;
        private final StatusCardBinding binding;
        /**
         * Null whenever no inline player is attached. playVideo and releaseVideo keep it in step
         * with mediaContainer.
         */
        private VideoView videoView;

        private TweetViewHolder(MainActivity activity, StatusCardBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
        }

        void bind(MainActivity activity, Status status, StatusRepository<Rsvp> listener, int swipeMode) {
            // binding variable ids: 4 = tweet, 6 = listener
            binding.setVariable(4, status);
            binding.setVariable(6, listener);
            // swipeMode becomes the binding position. Position 2 hides the avatar and favorite
            // views, and position 1 enables the start-side reveal.
            binding.setPosition(swipeMode);
            binding.executePendingBindings();

            // Opens the tweet's page built from its id. For example, id 123 gives the status URL
            // ending in /status/123.
            final View.OnClickListener openListener = view -> {
                Uri webpage = Uri.parse("https://twitter.com/realDonaldTrump/status/" + status.getId());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                activity.startActivity(intent);
            };
            // Clears any listener left on the recycled content view.
            binding.contentView.setOnClickListener(null);
            binding.titleView.setOnClickListener(openListener);
            binding.nameView.setOnClickListener(openListener);
            // Share sends the same status URL as plain text through a chooser, after logging a
            // share event.
            binding.shareView.setOnClickListener(view -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://twitter.com/realDonaldTrump/status/" + status.getId());
                activity.getAnalytics().logShareEvent();
                activity.startActivity(Intent.createChooser(shareIntent, "Share to..."));
            });

            // Picks one of four media modes by looking only at the URL text. A URL containing both
            // '.mp4' and 'embed' skips the first branch and plays as direct video, so the embedded
            // branch is reached only when '.mp4' is absent.
            if (status.getMediaUrl() != null && !hasDirectVideo() && !hasEmbeddedVideo()) {
                binding.webView.setVisibility(View.GONE);
                // DATA caches the downloaded source bytes on disk, not the resized image.
                Glide.with(activity).load(status.getMediaUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.mediaView);
                binding.mediaView.setVisibility(View.VISIBLE);
                final String externalUrl = status.getExternalUrl();
                // When the tweet has an external link, the image opens that link; otherwise the
                // image opens the tweet.
                if (externalUrl != null) {
                    binding.mediaView.setOnClickListener(view -> {
                        Uri webpage = Uri.parse(externalUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(intent);
                    });
                } else {
                    binding.mediaView.setOnClickListener(openListener);
                }
                // A recycled holder may still own a player from an earlier video tweet, so it is
                // dropped here.
                releaseVideo();
            } else if (status.getMediaUrl() != null && hasDirectVideo()) {
                playVideo(status);
                binding.mediaView.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                // Clearing Glide stops any pending image load for this recycled view from landing
                // later.
                Glide.with(activity).clear(binding.mediaView);
                binding.mediaView.setImageDrawable(null);
            } else if (status.getMediaUrl() != null && hasEmbeddedVideo()) {
                binding.mediaView.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                VideoChromeClient client = new VideoChromeClient(binding.footerView, binding.mediaContainer);
                binding.webView.setWebChromeClient(client);
                binding.webView.setWebViewClient(new VideoWebViewClient());
                binding.webView.loadUrl(status.getMediaUrl());
                releaseVideo();
            } else {
                binding.mediaView.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                Glide.with(activity).clear(binding.mediaView);
                binding.mediaView.setImageDrawable(null);
                releaseVideo();
            }
        }

        /**
         * Does nothing when no player exists. Otherwise it stops, releases and removes the view,
         * so the next playVideo starts fresh.
         */
        public void releaseVideo() {
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.release();
                binding.mediaContainer.removeView(videoView);
                videoView = null;
            }
        }

        public boolean hasEmbeddedVideo() {
            TweetBase tweet = binding.getTweet();
            // Embedded means the media URL contains 'embed'. The check reads the tweet already set
            // on the binding, so it returns false before the first bind.
            return tweet != null && tweet.getMediaUrl() != null && tweet.getMediaUrl().contains("embed");
        }

        public boolean hasDirectVideo() {
            TweetBase tweet = binding.getTweet();
            // Direct means the URL contains '.mp4'; for example, '.../clip.mp4?tag=1' matches.
            return tweet != null && tweet.getMediaUrl() != null && tweet.getMediaUrl().contains(".mp4");
        }

        @Override
        public float getEndHiddenViewSize() {
            // Swiping toward the end reveals up to the retweet view's measured width.
            return binding.retweetView.getMeasuredWidth();
        }

        public void playVideo(Status status) {
            // The player view is created once per holder and reused on each rebind until
            // releaseVideo removes it.
            if (videoView == null) {
                videoView = new VideoView(activity);
                videoView.setId(R.id.videoView);
                // Turns off the view's own release on detach; the adapter's
                // onViewDetachedFromWindow does the release instead.
                videoView.setReleaseOnDetachFromWindow(false);
                float scale = activity.getResources().getDisplayMetrics().density;
                // Converts 235 dp to pixels. At density 2.0 the height is 470; at 1.5 it is 352.5,
                // which rounds to 353.
                int height = Math.round(235 * scale);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                binding.mediaContainer.addView(videoView, lp);
            }
            Uri video = Uri.parse(status.getMediaUrl());
            // Reads the video through the activity's cache data source factory, and
            // LoopingMediaSource replays the clip without end.
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(activity.getCacheDataSourceFactory()).createMediaSource(video);
            try {
                videoView.setVideoURI(null, new LoopingMediaSource(source));
            } catch (Exception e) {
                timber.log.Timber.i(e, "Failed to load video url in the view");
            }
            videoView.setAnalyticsListener(activity.getAnalytics());
            videoView.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    if (videoView != null) {
                        // Once ready, playback jumps 350 ms in. The null check covers a release
                        // that happens between load and prepare.
                        videoView.seekTo(350);
                    }
                }
            });
            videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
                @Override
                public boolean onError(Exception e) {
                    timber.log.Timber.e(e, "Error playing video");
                    return true;
                }
            });
            com.devbrackets.android.exomedia.ui.widget.VideoControls controlsCore = (com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile) videoView.getVideoControlsCore();
            controlsCore.setFullScreenButtonRemoved(false);
            // onFullScreenClicked opens VideoPlayerActivity with the URL under the "media_url" extra.
            // b() and onExitFullScreenClicked only return false.
            controlsCore.setButtonListener(new VideoControlsButtonListener() {
                @Override
                public boolean onFullScreenClicked() {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra("media_url", status.getMediaUrl());
                    activity.startActivity(intent);
                    return false;
                }

                @Override
                public boolean b() {
                    return false;
                }

                @Override
                public boolean onExitFullScreenClicked() {
                    return false;
                }
            });
        }

        @Override
        public View getSwipeView() {
            return binding.contentView;
        }

        @Override
        public float getStartHiddenViewSize() {
            // Only position 1 reveals anything at the start edge, using the favorite view's width.
            // Any other mode returns 0, so that swipe opens nothing.
            if (binding.getPosition() == 1) {
                return binding.favoriteView.getMeasuredWidth();
            } else {
                return 0;
            }
        }

    }

}
