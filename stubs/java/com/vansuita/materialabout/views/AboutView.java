// Stand-in for MaterialAbout (not served by any registry): the built about card, which knows the view of each item.
package com.vansuita.materialabout.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vansuita.materialabout.builder.Item;

import java.util.Map;

public class AboutView extends FrameLayout {

    private final Map<Item, View> itemViews;

    public AboutView(Context context, Map<Item, View> itemViews) {
        super(context);
        this.itemViews = itemViews;
    }

    public View findItem(Item item) {
        return itemViews.get(item);
    }
}
