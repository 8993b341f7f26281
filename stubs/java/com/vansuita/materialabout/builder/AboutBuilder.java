// Stand-in for MaterialAbout (not served by any registry): builds the about card from plain framework views and text.
package com.vansuita.materialabout.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vansuita.materialabout.views.AboutView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AboutBuilder {

    private final Context context;
    private int appName;
    private int appIcon;
    private String appSubTitle;
    private int cover;
    private String name;
    private String subTitle;
    private int photo;
    private int linksColumnsCount = 3;
    private int actionsColumnsCount = 3;
    private boolean wrapScrollView;
    private boolean showAsCard;
    private final LinkedList<Item> links = new LinkedList<>();
    private final LinkedList<Item> actions = new LinkedList<>();

    private AboutBuilder(Context context) {
        this.context = context;
    }

    public static AboutBuilder with(Context context) {
        return new AboutBuilder(context);
    }

    public AboutBuilder setAppName(int appName) {
        this.appName = appName;
        return this;
    }

    public AboutBuilder setAppIcon(int appIcon) {
        this.appIcon = appIcon;
        return this;
    }

    public AboutBuilder setVersionNameAsAppSubTitle() {
        try {
            appSubTitle = "Version " + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appSubTitle = null;
        }
        return this;
    }

    public AboutBuilder setCover(int cover) {
        this.cover = cover;
        return this;
    }

    public AboutBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public AboutBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public AboutBuilder setPhoto(int photo) {
        this.photo = photo;
        return this;
    }

    public AboutBuilder setLinksColumnsCount(int count) {
        linksColumnsCount = count;
        return this;
    }

    public AboutBuilder setActionsColumnsCount(int count) {
        actionsColumnsCount = count;
        return this;
    }

    public AboutBuilder addGooglePlayStoreLink(String developerId) {
        links.add(new Item("Play Store",
                v -> view("https://play.google.com/store/apps/developer?id=" + developerId)));
        return this;
    }

    public AboutBuilder addFacebookLink(String user) {
        links.add(new Item("Facebook", v -> view("https://www.facebook.com/" + user)));
        return this;
    }

    public AboutBuilder addRemoveAdsAction(View.OnClickListener listener) {
        actions.add(new Item("Remove ads", listener));
        return this;
    }

    public AboutBuilder addFeedbackAction(String email) {
        actions.add(new Item("Feedback",
                v -> start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)))));
        return this;
    }

    public AboutBuilder addFiveStarsAction() {
        actions.add(new Item("Rate", v -> view("market://details?id=" + context.getPackageName())));
        return this;
    }

    public AboutBuilder addShareAction(int subject) {
        actions.add(new Item("Share", v -> {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(subject))
                    .putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            start(Intent.createChooser(send, "Share"));
        }));
        return this;
    }

    public AboutBuilder addMoreFromMeAction(String publisher) {
        actions.add(new Item("More apps", v -> view("market://search?q=pub:" + publisher)));
        return this;
    }

    public AboutBuilder addPrivacyPolicyAction(String url) {
        actions.add(new Item("Privacy policy", v -> view(url)));
        return this;
    }

    public AboutBuilder setWrapScrollView(boolean wrapScrollView) {
        this.wrapScrollView = wrapScrollView;
        return this;
    }

    public AboutBuilder setShowAsCard(boolean showAsCard) {
        this.showAsCard = showAsCard;
        return this;
    }

    public LinkedList<Item> getActions() {
        return actions;
    }

    public AboutView build() {
        Map<Item, View> itemViews = new HashMap<>();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        image(card, cover);
        image(card, photo);
        text(card, name);
        text(card, subTitle);
        image(card, appIcon);
        text(card, appName != 0 ? context.getString(appName) : null);
        text(card, appSubTitle);
        card.addView(grid(links, linksColumnsCount, itemViews));
        card.addView(grid(actions, actionsColumnsCount, itemViews));
        // MaterialAbout wraps the content in a CardView; this stub only pads the plain
        // LinearLayout and sets its elevation.
        if (showAsCard) {
            int pad = dp(16);
            card.setPadding(pad, pad, pad, pad);
            card.setElevation(dp(4));
        }

        AboutView about = new AboutView(context, itemViews);
        if (wrapScrollView) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(card);
            about.addView(scroll);
        } else {
            about.addView(card);
        }
        return about;
    }

    private GridLayout grid(List<Item> items, int columns, Map<Item, View> itemViews) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        for (Item item : items) {
            // Each link or action is shown as a text label only, with no icon, unlike the icon
            // buttons that MaterialAbout draws.
            TextView label = new TextView(context);
            label.setText(item.label);
            label.setPadding(dp(8), dp(8), dp(8), dp(8));
            // The item's listener is read at click time, so a later setOnClick applies.
            label.setOnClickListener(v -> {
                if (item.onClick != null) {
                    item.onClick.onClick(v);
                }
            });
            grid.addView(label);
            itemViews.put(item, label);
        }
        return grid;
    }

    private void image(LinearLayout parent, int resId) {
        if (resId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(resId);
            image.setAdjustViewBounds(true);
            // only the cover spans the card; the photo and the app icon keep their own size
            int width = resId == cover ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
            parent.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void text(LinearLayout parent, String text) {
        if (text != null) {
            TextView view = new TextView(context);
            view.setText(text);
            parent.addView(view);
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private void view(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void start(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
