package com.belmera.trumptweets.repository;

import com.belmera.trumptweets.model.ProfileCursor;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class TweetRepository extends BaseRepository<Status> {

    StatusRepository dataSource;

    public TweetRepository(StatusRepository dataSource, ObservableTransformer<Object, Object> subject) {
        this.dataSource = dataSource;
        this.subject = subject;
    }

    /**
     * Removes the status from the favorites.
     * @param statusRsvp for the status
     */
    public Observable<Integer> removeFavorite(Rsvp statusRsvp) {
        return dataSource.removeFavorite(statusRsvp.getStatus())
                .compose(getSubject());
    }

    /**
     * Retrieve the statuses of the tag, starting with the most recent, optionally only favorites.
     */
    public Observable<List<Status>> getStatusesByTag(Tag tag, boolean favorites) {

        // WHERE 1=1 lets every optional filter be appended as an AND clause.
        StringBuilder builder = new StringBuilder().append("SELECT * FROM status WHERE 1=1 ");
        if (favorites)
            builder.append("AND status_id IN (SELECT status_id FROM favorite) ");

        // An empty tag adds no tag filter, and Locale.US keeps the formatted id in ASCII digits.
        builder.append(tag.isEmpty() ?
                "ORDER BY created_at DESC;" :
                String.format(Locale.US, "AND status_id IN (SELECT status_id FROM status_tag WHERE tag_id = %d) ORDER BY created_at DESC;",
                        tag.getId()));

        return dataSource.searchStatuses(builder.toString())
                .compose(getSubject());
    }

    /**
     * Adds the status to the favorites.
     */
    public Observable<Long> addFavorite(Rsvp statusRsvp) {
        return dataSource.addFavorite(statusRsvp.getStatus())
                .compose(getSubject());
    }

    /**
     * Loads the statuses newer than the latest stored one and saves them.
     */
    public Observable<Integer> getNewTweetCount() {
        // Pairs the latest stored creation time with the user profile, so one source emitting
        // nothing means no request is made.
        return dataSource.getLatestCreatedAt()
                .zipWith(dataSource.getUserProfile(), ProfileCursor::create)
                .distinct()
                .flatMap(dataSource::getStatusTagLists)
                .filter(statuses -> !statuses.isEmpty())
                .flatMap(dataSource::saveStatuses)
                .compose(getSubject());
    }

    /**
     * Posts the user profile once, together with the latest stored status time.
     */
    public Observable<Response<okhttp3.ResponseBody>> postOffset() {
        // Posts the profile together with the latest stored creation time and returns the raw HTTP
        // response.
        return dataSource.getLatestCreatedAt()
                .skip(1L)
                .zipWith(dataSource.getUserProfile(), ProfileCursor::create)
                .flatMap(dataSource::postOffset)
                .compose(getSubject());
    }
}
