/*
 * Publishes the confirmed form of a selection to the repository when its snackbar is dismissed,
 * unless the dismissal came from the Undo action.
 */
package com.belmera.trumptweets.view.listener;

import com.belmera.trumptweets.model.Selectable;
import com.belmera.trumptweets.repository.StatusRepository;
import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callback for a tentative selection. The change is confirmed on the bus whenever the
 * snackbar goes away other than by Undo: the given event (the caller passes 2, DISMISS_EVENT_TIMEOUT),
 * a swipe, or the next snackbar replacing it. Undo dismisses with DISMISS_EVENT_ACTION and drops it.
 */
public class UndoClickListener<T extends Selectable<T>> extends Snackbar.Callback {

    private final StatusRepository<T> bus;
    private final T selection;
    private final int confirmEvent;

    public UndoClickListener(StatusRepository<T> bus, T selection, int confirmEvent) {
        this.bus = bus;
        this.selection = selection;
        this.confirmEvent = confirmEvent;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        // Confirms on every event except DISMISS_EVENT_ACTION, and on that one too if confirmEvent
        // equals it. With confirmEvent set to DISMISS_EVENT_TIMEOUT, an Undo press publishes
        // nothing, while a timeout or a swipe publishes selection.confirm().
        if (event == confirmEvent || event != DISMISS_EVENT_ACTION) {
            bus.publishChange(selection.confirm());
        }
    }
}
