package com.belmera.trumptweets.view.listener;

import com.belmera.trumptweets.model.Selectable;
import com.belmera.trumptweets.repository.StatusRepository;
import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callback for a tentative selection. The change is confirmed on the bus only when the
 * snackbar is dismissed with the given event (the caller passes 2, DISMISS_EVENT_TIMEOUT: it went
 * away by itself). Pressing Undo dismisses with DISMISS_EVENT_ACTION, so nothing is confirmed.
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
        if (event == confirmEvent) {
            bus.publishChange(selection.confirm());
        }
    }
}
