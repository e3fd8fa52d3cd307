/*
 * Gives typed access to the views of the conversation screen layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind, which looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * reporting it by resource name in a NullPointerException. Two entries, the progress bar and the
 * toolbar, are included layouts and are wrapped in their own binding types rather than exposed as
 * plain views. The private constructor is reached only through bind, so an instance exists only
 * when every lookup succeeded.
 */
package com.nortezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortezo.R;

/**
 * Holds one final reference per view, set once in the constructor, so a binding stays tied to the
 * tree it was created from.
 */
public final class ActivityConversationBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and layoutParent refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnSend;

    @NonNull
    public final EditText fieldMessage;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Wrapper around the included progress layout, built by ProgressBarBinding.bind from the view
     * found under R.id.progressBar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ProgressBar progressBarMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNoReplies;

    @NonNull
    public final TextView textStudentDetails;

    @NonNull
    public final TextView textSubject;

    /**
     * Wrapper around the included toolbar layout, built by ToolbarSecondaryBinding.bind from the
     * view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarSecondaryBinding toolbar;

    /**
     * Private, so bind is the only way to create an instance and every argument has already been
     * checked for null there.
     */
    private ActivityConversationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSend,
            @NonNull EditText fieldMessage, @NonNull LinearLayout layoutBottom,
            @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutProgress,
            @NonNull LinearLayout layoutTop, @NonNull ProgressBarBinding progressBar,
            @NonNull ProgressBar progressBarMessage, @NonNull RecyclerView recyclerView,
            @NonNull TextView textDate, @NonNull TextView textMessage, @NonNull TextView textName,
            @NonNull TextView textNoReplies, @NonNull TextView textStudentDetails,
            @NonNull TextView textSubject, @NonNull ToolbarSecondaryBinding toolbar) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.fieldMessage = fieldMessage;
        this.layoutBottom = layoutBottom;
        this.layoutParent = layoutParent;
        this.layoutProgress = layoutProgress;
        this.layoutTop = layoutTop;
        this.progressBar = progressBar;
        this.progressBarMessage = progressBarMessage;
        this.recyclerView = recyclerView;
        this.textDate = textDate;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textNoReplies = textNoReplies;
        this.textStudentDetails = textStudentDetails;
        this.textSubject = textSubject;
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
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot to the hierarchy.
     */
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so parent only
        // supplies layout parameters here and the attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Finds every required view under rootView and builds the binding from them, or throws
     * NullPointerException naming the first id that has no view.
     */
    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before its lookup so that on break the variable names exactly
        // the view that failed; if btnSend and textDate were both missing, the message would name
        // btnSend because it is checked first.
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
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // The root itself stands in for layoutParent without a lookup, so no id is recorded
            // for it; this cast throws ClassCastException if rootView is not a RelativeLayout.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layoutProgress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The nested binding is created only after the included view was found, so
            // ProgressBarBinding.bind never receives null from here.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.progressBarMessage;
            ProgressBar progressBarMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMessage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textNoReplies;
            TextView textNoReplies = ViewBindings.findChildViewById(rootView, id);
            if (textNoReplies == null) {
                break missingId;
            }

            id = R.id.textStudentDetails;
            TextView textStudentDetails = ViewBindings.findChildViewById(rootView, id);
            if (textStudentDetails == null) {
                break missingId;
            }

            id = R.id.textSubject;
            TextView textSubject = ViewBindings.findChildViewById(rootView, id);
            if (textSubject == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // As with the progress bar, the included toolbar view is checked for null before being
            // handed to ToolbarSecondaryBinding.bind.
            ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

            // Reached only when every lookup above returned a view; the root is cast again for the
            // rootView field, so rootView and layoutParent are the same object.
            return new ActivityConversationBinding((RelativeLayout) rootView, btnSend, fieldMessage,
                    layoutBottom, layoutParent, layoutProgress, layoutTop, binding_progressBar,
                    progressBarMessage, recyclerView, textDate, textMessage, textName,
                    textNoReplies, textStudentDetails, textSubject, binding_toolbar);
        }
        // For example, if textDate were missing, id still holds R.id.textDate here and
        // getResourceName returns a name of the form package:id/textDate, which becomes the
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
