package com.belmera.trumptweets.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.h_2;

import c.f.b.g.a;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.di.component.FragmentComponent;
import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.repository.BillingRepository;

import f.a.m.b_2;

import javax.inject.Inject;

/**
 * Dialog showing the about card, whose first entry starts the no-ads purchase.
 */
public class AboutFragment extends h_2 {

    private b_2 purchaseSubscription;
    private View aboutView;
    @Inject BillingRepository presenter;

    /**
     * A new FragmentModule wraps this fragment on every call.
     */
    protected FragmentModule createPresenter() {
        return new FragmentModule(this);
    }

    protected FragmentComponent createComponent() {
        // The cast requires h() to return a BaseActivity. Any other type throws
        // ClassCastException.
        return ((BaseActivity) h())
                .getActivityComponent()
                .createFragmentComponent(createPresenter());
    }

    @Override
    public void c0(Bundle savedInstanceState) {
        super.c0(savedInstanceState);
        // presenter has to be injected before the click chain in x0 calls purchaseNoAds.
        createComponent().inject(this);
        A1(1, R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // aboutView is assigned inside setUpAboutView, and x0 subscribes to it, so the view must
        // be built first.
        setUpAboutView(v);
        return v;
    }

    @Override
    public void s0() {
        super.s0();
        if(!purchaseSubscription.j()) {
            purchaseSubscription.g();
        }
    }

    @Override
    public void x0() {
        super.x0();
        // Each call replaces purchaseSubscription with a new chain over aboutView. Every item
        // calls purchaseNoAds and logs, and errors go to l.a.a::b.
        purchaseSubscription = c.d.a.c.c_2.a(aboutView)
                .s(click -> presenter.purchaseNoAds())
                .L(sku -> {
                    l.a.a.d("Started purchase flow");
                }, l.a.a::b);
    }

    private void setUpAboutView(View v) {
        FrameLayout aboutFrame = v.findViewById(R.id.about);

        a builder = a
                .m0(h())
                .Y(R.string.app_name).W(R.mipmap.ic_launcher).k0().c0(R.drawable.header)
                .f0("Example Studio LLC").j0("Developer").g0(R.drawable.ic_dev_photo).e0(2).V(2);

        builder.j("YOUR_DEVELOPER_ID").d("exampleapp").p(view -> l.a.a.a("Temporary click listener")).e("contact@examplestudio.example").h();

        builder.q(R.string.app_name).n("ExampleStudio").o("http://privacy.examplestudio.example").l0(true).i0(true);
        ((c.f.b.g.b_2) builder.u().getFirst()).e(null);

        com.vansuita.materialabout.views.a about = builder.t();
        // aboutView comes from the first entry of builder.u(), the same one changed above.
        // Reordering that list changes which view starts the purchase.
        aboutView = about.f((c.f.b.g.b_2) builder.u().getFirst());

        aboutFrame.addView(about);
    }
}
