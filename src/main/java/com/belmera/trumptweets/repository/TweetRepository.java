package com.belmera.trumptweets.repository;

import com.belmera.trumptweets.model.ProfileCursor;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;

import f.a.e_2;
import f.a.h_2;

import java.util.List;
import java.util.Locale;

import retrofit2.q;

public class TweetRepository extends BaseRepository<Status> {

    StatusRepository dataSource;

    public TweetRepository(StatusRepository dataSource, h_2<Object, Object> subject) {
        this.dataSource = dataSource;
        this.subject = subject;
    }

    /**
     * Removes the status from the favorites.
     * @param statusRsvp for the status
     */
    public e_2<Integer> countStatuses(Rsvp statusRsvp) {
        return dataSource.removeFavorite(statusRsvp.getStatus())
                .h(getSubject());
    }

    /**
     * Retrieve the statuses of the tag, starting with the most recent, optionally only favorites.
     */
    public e_2<List<Status>> getStatusesByTag(Tag tag, boolean favorites) {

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
                .h(getSubject());
    }

    /**
     * Adds the status to the favorites.
     */
    public e_2<Long> insertStatus(Rsvp statusRsvp) {
        return dataSource.addFavorite(statusRsvp.getStatus())
                .h(getSubject());
    }

    /**
     * Loads the statuses newer than the latest stored one and saves them.
     */
    public e_2<Integer> getNewTweetCount() {
        // Pairs the latest stored creation time with the user profile, so one source emitting
        // nothing means no request is made.
        return dataSource.getLatestCreatedAt()
                .V(dataSource.getUserProfile(), ProfileCursor::create)
                .m()
                .s(dataSource::getStatusTagLists)
                .r(statuses -> !statuses.isEmpty())
                .s(dataSource::saveStatuses)
                .h(getSubject());
    }

    /**
     * Posts the user profile once, together with the latest stored status time.
     */
    public e_2<q<i.d0>> getPagedStatuses() {
        // Posts the profile together with the latest stored creation time and returns the raw HTTP
        // response.
        return dataSource.getLatestCreatedAt()
                .I(1L)
                .V(dataSource.getUserProfile(), ProfileCursor::create)
                .s(dataSource::postUserProfile)
                .h(getSubject());
    }
}
