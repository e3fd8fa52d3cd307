/*
 * Gives typed access to the views of the discussion details layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and delegate to bind, which looks up
 * each required view by id in a fixed order and throws a NullPointerException with the resource
 * name of the first one it cannot find. The toolbar is an included layout and is exposed through
 * its own ToolbarBinding; every other entry is a plain view, and the root doubles as layoutParent.
 * The private constructor is reached only through bind, so a binding is never built with a missing
 * view.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

public final class ActivityDiscussionDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and layoutParent refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnSend;

    @NonNull
    public final EditText fieldMessage;

    /**
     * Typed as a FrameLayout, so the view under R.id.layoutBottom in this layout must be one.
     */
    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutMainContainer;

    @NonNull
    public final RelativeLayout layoutNoRecordFound;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final ProgressBar progressMessageSending;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textNotify;

    /**
     * Wrapper around the included toolbar layout, built by ToolbarBinding.bind from the view found
     * under R.id.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private, so every argument has already passed the null checks in bind.
     */
    private ActivityDiscussionDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnSend, @NonNull EditText fieldMessage,
            @NonNull FrameLayout layoutBottom, @NonNull RelativeLayout layoutMainContainer,
            @NonNull RelativeLayout layoutNoRecordFound, @NonNull RelativeLayout layoutParent,
            @NonNull RelativeLayout layoutProgress, @NonNull ProgressBar progressMessageSending,
            @NonNull RecyclerView recyclerView, @NonNull TextView textNotify,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.fieldMessage = fieldMessage;
        this.layoutBottom = layoutBottom;
        this.layoutMainContainer = layoutMainContainer;
        this.layoutNoRecordFound = layoutNoRecordFound;
        this.layoutParent = layoutParent;
        this.layoutProgress = layoutProgress;
        this.progressMessageSending = progressMessageSending;
        this.recyclerView = recyclerView;
        this.textNotify = textNotify;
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
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere; the caller adds getRoot itself.
     */
    @NonNull
    public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this call, so parent only supplies layout parameters and
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_discussion_details, parent, false);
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
    public static ActivityDiscussionDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each id is stored before its lookup so that, on break, it names the view that failed;
        // with both btnSend and textNotify missing, btnSend would be reported since it is checked
        // first.
        missingId: {
            id = R.id.btnSend;
            ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.fieldMessage;
            EditText fieldMessage = ViewBindings.findChildViewById(rootView, id);
            if (fieldMessage == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutMainContainer;
            RelativeLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainContainer == null) {
                break missingId;
            }

            id = R.id.layoutNoRecordFound;
            RelativeLayout layoutNoRecordFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRecordFound == null) {
                break missingId;
            }

            // The root serves as layoutParent without a lookup, so no id is recorded for it; the
            // cast throws ClassCastException if rootView is not a RelativeLayout.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layoutProgress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.progressMessageSending;
            ProgressBar progressMessageSending = ViewBindings.findChildViewById(rootView, id);
            if (progressMessageSending == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textNotify;
            TextView textNotify = ViewBindings.findChildViewById(rootView, id);
            if (textNotify == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The included toolbar view was checked for null above, so ToolbarBinding.bind never
            // receives null from here.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // Reached only when every lookup succeeded; the root is cast again for rootView, so
            // rootView and layoutParent are the same object.
            return new ActivityDiscussionDetailsBinding((RelativeLayout) rootView, btnSend,
                    fieldMessage, layoutBottom, layoutMainContainer, layoutNoRecordFound,
                    layoutParent, layoutProgress, progressMessageSending, recyclerView, textNotify,
                    binding_toolbar);
        }
        // For example, with no view under R.id.textNotify, id still holds that value and
        // getResourceName yields a name of the form package:id/textNotify for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
