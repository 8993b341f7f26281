package com.belmera.trumptweets.service;

import com.belmera.trumptweets.model.ProfileCursor;
import com.belmera.trumptweets.model.StatusTagList;
import com.belmera.trumptweets.model.UserProfile;

import f.a.e_2;

import i.d0;

import java.util.List;

import retrofit2.q;
import retrofit2.v.h_2;
import retrofit2.v.l_2;

public interface ApiService {

    /**
     * postUser and postOffset send their argument as the request body.
     */
    @l_2("/api/v1/user")
    e_2<UserProfile> postUser(@retrofit2.v.a UserProfile profile);

    @l_2("/api/v1/offset")
    e_2<q<d0>> postOffset(@retrofit2.v.a ProfileCursor cursor);

    /**
     * The offset is sent as the max_created_at query parameter, and the profile guid goes in the
     * Userguid header.
     */
    @retrofit2.v.e_2("/api/v1/status")
    e_2<List<StatusTagList>> getStatuses(@retrofit2.v.q("max_created_at") Long offset,
                                        @h_2("Userguid") String profileGuid);
}
