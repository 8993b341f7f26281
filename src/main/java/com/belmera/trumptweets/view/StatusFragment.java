/*
 * Shows statuses, either the home feed or the favorites, chosen by an argument fixed at creation.
 * It uses the base list lifecycle and adds swipe rows and fast scrolling. On request it pauses
 * playing videos near the top of the screen. On resume it ties the rsvp repository's tentative and
 * confirmed events to undo snackbars, favorite writes and an analytics event. Two adapters are
 * injected and getAdapter picks one by the flag, so the flag must be set in onCreate before the
 * base class first asks for the adapter.
 */
package com.belmera.trumptweets.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.adapter.BaseListAdapter;
import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.view.listener.UndoClickListener;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class StatusFragment extends BaseListFragment<Status> {

    /**
     * Both adapters are injected, but only the one matching showFavorites is ever returned.
     */
    @Inject TweetAdapter homeAdapter;
    @Inject TweetAdapter favoritesAdapter;
    @Inject StatusRepository<Rsvp> statusRepository;

    @BindView(R.id.fastScroll) FastScroller fastScroller;

    /**
     * Set from the favorites argument in onCreate; false means the home list.
     */
    private boolean showFavorites;

    /**
     * Indexes outside 0 to getItemCount() minus 1 return false. A status counts as video when its media URL
     * contains .mp4 anywhere, not only at the end.
     */
    private boolean isVideoAt(int index) {
        boolean result = false;
        // With 5 items, indexes 0 to 4 pass this check, while -1 and 5 return false.
        if (index < 0 || index > getAdapter().getItemCount() - 1)
            return result;

        Status status = getAdapter().getItems().get(index);
        if (status.getMediaUrl() != null && status.getMediaUrl().contains(".mp4")) {
            result = true;
        }

        return result;
    }

    public static StatusFragment newHomeInstance() {
        return newInstance(false);
    }

    public static StatusFragment newInstance(boolean isFavorites) {
        StatusFragment fragment = new StatusFragment();
        Bundle arguments = new Bundle();
        // Arguments survive recreation, so a restored fragment reads the same flag in onCreate.
        arguments.putBoolean("favorites", isFavorites);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BaseListAdapter<Status> getAdapter() {
        return showFavorites ? favoritesAdapter : homeAdapter;
    }


    @Override
    protected Observable<List<Status>> getDataSourceFlow() {
        // Always passes Tag.EMPTY. Only the favorites flag differs between the two kinds of
        // instance.
        return dataSource.getStatusesByTag(Tag.EMPTY, showFavorites);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_fastscroll;
    }

    /**
     * Pauses a playing video in the first visible item or the two after it.
     */
    public void pauseVisibleVideos() {
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and isVideoAt rejects
        // it. With a first visible item of 7, positions 7, 8 and 9 are checked.
        int start = layoutManager.findFirstVisibleItemPosition();
        for (int p = start; p <= start + 2; p++) {

            boolean isVideo = isVideoAt(p);
            Timber.d("First position: %d, video: %s", p, isVideo);

            if (isVideo) {
                // Returns null for a position that is not laid out, such as one just off screen.
                View view = layoutManager.findViewByPosition(p);
                if (view != null) {
                    VideoView videoView = view.findViewById(R.id.videoView);
                    Timber.d("Video %d null: %s", p, videoView == null);
                    if (videoView != null && videoView.isPlaying()) {
                        Timber.d("Pausing video: %d", p);
                        videoView.stopPlayback();
                    }
                }
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after super.onActivityCreated, which has attached the adapter and layout manager.
        // swipeHelper comes from the base onCreateView.
        swipeHelper.attachToRecyclerView(recyclerView);
        fastScroller.setRecyclerView(recyclerView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Precondition: the fragment was built through newInstance, which always sets the
        // arguments read here.
        showFavorites = args.getBoolean("favorites");

        // Injection follows the flag and comes before the base onActivityCreated calls getAdapter.
        createComponent().inject(this);

    }

    @Override
    public void onResume()
    {
        super.onResume();

        addDisposable(dataSource.getNewTweetCount().subscribe(count ->{
            Timber.d("rows affected: %d", count);
        }, Timber::e));

        // Only the HTTP status code of the offset post is used.
        addDisposable(dataSource.postOffset().subscribe(response ->
        {
            Timber.d("HTTP code: %d", response.code());
        }, Timber::e));

        //show a snackbar with an undo action when a status is favorited or deleted
        addDisposable(statusRepository.getTentativePositive().subscribe(rsvp ->
        {
            // Each tentative favorite gets its own snackbar, and its undo listener holds that rsvp
            // and the repository.
            showSnackbarFromResource(R.string.favorite_success, R.string.undo,
                    new UndoClickListener<>(statusRepository, rsvp, 2));
        }));

        addDisposable(statusRepository.getTentativeNeutral().subscribe(rsvp ->
        {
            showSnackbarFromResource(R.string.delete_success, R.string.undo,
                    new UndoClickListener<>(statusRepository, rsvp, 2));
        }));

        addDisposable(statusRepository.getTentative().subscribe(rsvp ->
        {
            // Any tentative event closes all open swipe rows.
            swipeHelper.closeAllOpenPositions();
        }, Timber::e));

        // Confirmed neutral rsvps go to removeFavorite and confirmed positive ones to addFavorite;
        // only the results are logged.
        addDisposable(statusRepository.getConfirmedNeutral()
            .flatMap(rsvp -> dataSource.removeFavorite(rsvp))
            .subscribe(result ->
            {
                Timber.d("rows affected: %d", result);
            }, Timber::e));

        addDisposable(statusRepository.getConfirmedPositive()
            .flatMap(rsvp -> dataSource.addFavorite(rsvp))
            .subscribe(id ->
            {
                Timber.d("inserted row id: %d", id);
            }, Timber::e));

        addDisposable(statusRepository.getConfirmed().subscribe(rsvp ->
        {
            // The cast requires the host activity to be MainActivity.
            Timber.d("Analytics - rating event");
            ((MainActivity)activity).analytics.logRatingEvent();
        }));

    }
}
