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

import f.a.e_2;

import java.util.List;

import javax.inject.Inject;

import l.a.a;

/**
 * One list fragment serves both tabs. The favorites argument selects the adapter and the data
 * flow.
 */
public class StatusFragment extends BaseListFragment<Status> {

    @Inject TweetAdapter homeAdapter;
    @Inject TweetAdapter favoritesAdapter;
    @Inject StatusRepository<Rsvp> statusRepository;

    @BindView(R.id.fastScroll) FastScroller fastScroller;

    private boolean showFavorites;

    /**
     * Indexes outside 0 to d() minus 1 return false. A status counts as video when its media URL
     * contains .mp4 anywhere, not only at the end.
     */
    private boolean isVideoAt(int index) {
        boolean result = false;
        if (index < 0 || index > getAdapter().d() - 1)
            return result;

        Status status = (Status)getAdapter().getItems().get(index);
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
        arguments.putBoolean("favorites", isFavorites);
        fragment.i1(arguments);
        return fragment;
    }

    @Override
    protected BaseListAdapter<Status> getAdapter() {
        // showFavorites picks the adapter, so it must be set in onCreate before the base class
        // first asks for the adapter.
        return showFavorites ? favoritesAdapter : homeAdapter;
    }


    @Override
    protected e_2<List<Status>> getDataSourceFlow() {
        // Always passes Tag.EMPTY; only the favorites flag varies.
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
        int start = layoutManager.Z1();
        // Checks the start position and the two after it; for example, start 4 checks 4, 5 and 6.
        // isVideoAt rejects positions out of range, and items without a laid-out view are skipped.
        for (int p = start; p <= start + 2; p++) {

            boolean isVideo = isVideoAt(p);
            a.a("First position: %d, video: %s", p, isVideo);

            if (isVideo) {
                View view = layoutManager.C(p);
                if (view != null) {
                    VideoView videoView = view.findViewById(R.id.videoView);
                    a.a("Video %d null: %s", p, videoView == null);
                    if (videoView != null && videoView.d()) {
                        a.a("Pausing video: %d", p);
                        videoView.o();
                    }
                }
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after the base class has set the layout manager and adapter on recyclerView.
        swipeHelper.z(recyclerView);
        fastScroller.setRecyclerView(recyclerView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // args is read without a null check, so instances must come from newInstance.
        Bundle args = n();
        showFavorites = args.getBoolean("favorites");

        createComponent().a(this);

    }

    @Override
    public void onResume()
    {
        super.onResume();

        addDisposable(dataSource.getNewTweetCount().L(count ->{
            a.a("rows affected: %d", count);
        }, a::b));

        addDisposable(dataSource.getPagedStatuses().L(response ->
        {
            a.a("HTTP code: %d", response.b());
        }, a::b));

        //show a snackbar with an undo action when a status is favorited or deleted
        addDisposable(statusRepository.getTentativePositive().K(rsvp ->
        {
            showSnackbarFromResource(R.string.favorite_success, R.string.undo,
                    new UndoClickListener<>(statusRepository, rsvp, 2));
        }));

        addDisposable(statusRepository.getTentativeNeutral().K(rsvp ->
        {
            showSnackbarFromResource(R.string.delete_success, R.string.undo,
                    new UndoClickListener<>(statusRepository, rsvp, 2));
        }));

        addDisposable(statusRepository.getTentative().L(rsvp ->
        {
            swipeHelper.E();
        }, a::b));

        // Confirmed neutral rsvps go to countStatuses and confirmed positive ones to insertStatus;
        // only the results are logged.
        addDisposable(statusRepository.getConfirmedNeutral()
            .s(rsvp -> dataSource.countStatuses(rsvp))
            .L(result ->
            {
                a.a("rows affected: %d", result);
            }, a::b));

        addDisposable(statusRepository.getConfirmedPositive()
            .s(rsvp -> dataSource.insertStatus(rsvp))
            .L(id ->
            {
                a.a("inserted row id: %d", id);
            }, a::b));

        addDisposable(statusRepository.getConfirmed().K(rsvp ->
        {
            // Casts the host to MainActivity and reads its analytics field, so this fragment only
            // works inside that activity.
            a.a("Analytics - rating event");
            ((MainActivity)activity).analytics.logRatingEvent();
        }));

    }
}
