/*
 * Gives typed access to the views of the activity_docs2 layout, rooted in a RelativeLayout. The
 * inflate overloads build the tree and hand it to bind, which looks up each required view by id in
 * a fixed order and throws a NullPointerException naming the first id that has no view. The
 * toolbar here is a plain RelativeLayout rather than a nested binding, and the root also serves as
 * layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityDocs2Binding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and layoutParent refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textToolbarTitle;

    /**
     * Looked up directly as a RelativeLayout, so the view under R.id.toolbar must be of that type.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so instances come only from bind after every view was found.
     */
    private ActivityDocs2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView imgLogo, @NonNull RelativeLayout layoutMain,
            @NonNull RelativeLayout layoutParent, @NonNull RecyclerView recyclerView,
            @NonNull TextView textToolbarTitle, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgLogo = imgLogo;
        this.layoutMain = layoutMain;
        this.layoutParent = layoutParent;
        this.recyclerView = recyclerView;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout parameters come from a container and the caller must
     * attach getRoot itself.
     */
    @NonNull
    public static ActivityDocs2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocs2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent only supplies layout parameters and the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_docs2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view leaves the root already added to parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Finds every required view under rootView and builds the binding, or throws
     * NullPointerException naming the first missing id.
     */
    @NonNull
    public static ActivityDocs2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The id is set before each lookup so that, on break, it names the view that failed; a
        // missing btnBack is reported ahead of any later view.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            // The root serves as layoutParent without a lookup; the cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textToolbarTitle;
            TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView and layoutParent end up as the
            // same object.
            return new ActivityDocs2Binding((RelativeLayout) rootView, btnBack, imgLogo, layoutMain,
                    layoutParent, recyclerView, textToolbarTitle, toolbar);
        }
        // If, say, R.id.imgLogo had no view, getResourceName turns that id into a name of the form
        // package:id/imgLogo for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
