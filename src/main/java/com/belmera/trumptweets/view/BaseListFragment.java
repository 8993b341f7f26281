/*
 * Gives list screens a shared lifecycle: subclasses supply an adapter, a layout id and an RxJava
 * stream of item lists. The base inflates and binds the layout, gives the RecyclerView a linear
 * layout manager, and puts each emitted list into the adapter. The spinner shows only while the
 * adapter is empty, and the empty text appears when an emission holds no items. On every resume it
 * also subscribes to the stored device token. Both repository fields must be set before onResume
 * runs, because it dereferences them.
 */
package com.belmera.trumptweets.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.adapter.BaseListAdapter;
import com.belmera.trumptweets.repository.TweetRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class BaseListFragment<T> extends BaseFragment {

    TweetRepository dataSource;
    DeviceTokenRepository deviceTokenRepository;

    LinearLayoutManager layoutManager;
    /**
     * Built in onCreateView, but attached to the RecyclerView only by subclasses that want swipe
     * rows, as StatusFragment does.
     */
    SwipeOpenItemTouchHelper swipeHelper;

    @BindView(R.id.list) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.emptyView) TextView emptyView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The count is read before the adapter is attached, so an adapter that already holds items
        // from an earlier view skips the spinner.
        if(getAdapter().getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }

        setActionBarDisplay(false);
        // A new manager is built for each created activity because each inflated view brings a new
        // RecyclerView, and one manager can serve only one RecyclerView.
        layoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);

        //create the recycler view swipe helper
        swipeHelper = new SwipeOpenItemTouchHelper(new SwipeOpenItemTouchHelper.SimpleCallback(48));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //show the items from the data source, or the empty view when there are none
        addDisposable(getDataSourceFlow().delaySubscription(200,
                TimeUnit.MILLISECONDS).subscribe((items) ->
        {
            // Any emission ends loading, including an empty list.
            progressBar.setVisibility(View.INVISIBLE);
            if (items.size() > 0)
            {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            getAdapter().setItems(items);
        }, Timber::e));

        //send the refreshed device token
        addDisposable(deviceTokenRepository.getTokenIfPresent().subscribe(profile ->
        {
            Timber.d("sent refreshed device token");
        }, Timber::e));

    }

    /**
     * Should return the same instance on every call, since it is queried for its count, attached
     * to the RecyclerView and filled in separate calls.
     */
    protected abstract BaseListAdapter<T> getAdapter();

    protected abstract int getLayoutId();

    /**
     * A new subscription is made on every resume after a 200 ms delay.
     */
    protected abstract Observable<List<T>> getDataSourceFlow();
}
