/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Observable. They
 * post a user profile, post a cursor and return the raw response, and fetch lists of tagged
 * statuses.
 */
package com.belmera.trumptweets.service;

import com.belmera.trumptweets.model.ProfileCursor;
import com.belmera.trumptweets.model.StatusTagList;
import com.belmera.trumptweets.model.UserProfile;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    @POST("/api/v1/user")
    Observable<UserProfile> postUser(@retrofit2.http.Body UserProfile profile);

    @POST("/api/v1/offset")
    Observable<Response<ResponseBody>> postOffset(@retrofit2.http.Body ProfileCursor cursor);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null offset sends the
     * request without max_created_at.
     */
    @retrofit2.http.GET("/api/v1/status")
    Observable<List<StatusTagList>> getStatuses(@retrofit2.http.Query("max_created_at") Long offset,
                                        @Header("Userguid") String profileGuid);
}
