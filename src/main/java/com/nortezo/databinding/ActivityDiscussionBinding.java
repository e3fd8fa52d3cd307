/*
 * Gives typed access to the views of the discussion screen layout, rooted in a RelativeLayout. The
 * inflate overloads build the tree and pass it to bind, which looks up each required view by id in
 * a fixed order and throws a NullPointerException naming the first id with no view. All entries,
 * the toolbar included, are plain views; the root itself also serves as layoutParent.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityDiscussionBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and layoutParent refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnAddPost;

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final LinearLayout btnMCQPost;

    @NonNull
    public final LinearLayout btnNormalPost;

    @NonNull
    public final RelativeLayout layoutMainContainer;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found directly as an androidx Toolbar, so the view under R.id.toolbar must be of that type.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances exist only when bind has found every view.
     */
    private ActivityDiscussionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnAddPost, @NonNull ImageView btnFilter,
            @NonNull LinearLayout btnMCQPost, @NonNull LinearLayout btnNormalPost,
            @NonNull RelativeLayout layoutMainContainer, @NonNull RelativeLayout layoutParent,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAddPost = btnAddPost;
        this.btnFilter = btnFilter;
        this.btnMCQPost = btnMCQPost;
        this.btnNormalPost = btnNormalPost;
        this.layoutMainContainer = layoutMainContainer;
        this.layoutParent = layoutParent;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
     */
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
    public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the explicit addView below decides attachment; parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_discussion, parent, false);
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
    public static ActivityDiscussionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The id is assigned before each lookup so that, on break, it names the view that failed;
        // a missing btnAddPost is reported before any later view.
        missingId: {
            id = R.id.btnAddPost;
            ImageView btnAddPost = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPost == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnMCQPost;
            LinearLayout btnMCQPost = ViewBindings.findChildViewById(rootView, id);
            if (btnMCQPost == null) {
                break missingId;
            }

            id = R.id.btnNormalPost;
            LinearLayout btnNormalPost = ViewBindings.findChildViewById(rootView, id);
            if (btnNormalPost == null) {
                break missingId;
            }

            id = R.id.layoutMainContainer;
            RelativeLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainContainer == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView and layoutParent end up as the
            // same object.
            return new ActivityDiscussionBinding((RelativeLayout) rootView, btnAddPost, btnFilter,
                    btnMCQPost, btnNormalPost, layoutMainContainer, layoutParent, recyclerView,
                    toolbar);
        }
        // If, say, R.id.toolbar had no view, getResourceName turns that id into a name of the form
        // package:id/toolbar for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
