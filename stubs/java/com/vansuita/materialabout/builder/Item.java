// Stand-in for MaterialAbout (not served by any registry): one link or action of the about card.
package com.vansuita.materialabout.builder;

import android.view.View;

public class Item {

    final String label;
    View.OnClickListener onClick;

    Item(String label, View.OnClickListener onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    public Item setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        return this;
    }
}
