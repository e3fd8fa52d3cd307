/*
 * Binds posts into list rows: date, poster name, subject, question text, an optional image loaded
 * with Picasso and, for multiple-choice posts, four options. Each row's discussion button opens
 * DiscussionDetailsActivity with the post id, and its share button builds a text from the post and
 * hands it to Comm.shareText. The context given to the constructor is used for strings and for
 * starting activities, and it is cast to Activity for the transition animation, so it must be an
 * Activity.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.DiscussionDetailsActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Post;
import com.nortezo.utils.TimeUtils;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    /**
     * Taken from the constructor rather than from the parent view, and used by every holder for
     * string resources, intents and the Activity cast.
     */
    private Context context;
    private ArrayList<Post> posts;
    private String TAG = "PostAdapter";

    public PostAdapter(Context context, ArrayList<Post> posts){
        this.context = context;
        this.posts = posts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(posts.get(position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgQuestion, btnShare;
        private TextView textDate, textName, textSubject, textQuestion,textOptionA, textOptionB, textOptionC, textOptionD, btnDiscussion;
        private LinearLayout layoutMCQ;
        public ViewHolder(View view){
            super(view);
            imgQuestion = view.findViewById(R.id.imgQuestion);
            btnShare= view.findViewById(R.id.btnShare);
            textDate= view.findViewById(R.id.textDate);
            textName= view.findViewById(R.id.textName);
            textSubject= view.findViewById(R.id.textSubject);
            textQuestion= view.findViewById(R.id.textQuestion);
            textOptionA= view.findViewById(R.id.textOptionA);
            textOptionB= view.findViewById(R.id.textOptionB);
            textOptionC= view.findViewById(R.id.textOptionC);
            textOptionD= view.findViewById(R.id.textOptionD);
            btnDiscussion= view.findViewById(R.id.btnDiscussion);
            layoutMCQ= view.findViewById(R.id.layoutMCQ);
        }


        private void setData(Post post) {

            // set date
            String date = post.getDate();
            // The first two elements fill the date-and-time string. When the call returns null the
            // date text is cleared.
            String[] formattedDate = TimeUtils.getFormattedDate(date);
            if (formattedDate!=null) {
                textDate.setText(context.getString(R.string.text_date_n_time, formattedDate[0], formattedDate[1]));
            } else {
                textDate.setText("");
            }

            // set poster name
            textName.setText(post.getName());

            // set subject name
            textSubject.setText(context.getString(R.string.str_subject, post.getSubject()));

            // set question
            textQuestion.setText(post.getDesc());

            // set post image
            if (!post.getPostImg().isEmpty()){
                // A failed load is only logged with the exception message; nothing else reacts to
                // it.
                Picasso.get().load(post.getPostImg()).into(imgQuestion, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(TAG, "onError: imgQuestion -> "+e.getMessage() );
                    }

                });
            } else {
                // A recycled holder may still have a load pending for an earlier post; cancelling
                // it and clearing the drawable stops that image from appearing on a post without
                // one. getPostImg must not return null, since isEmpty is called on it above.
                Picasso.get().cancelRequest(imgQuestion);
                imgQuestion.setImageDrawable(null);
            }

            // check if post is MCQ Type
            if (post.isMCQ()){
                // Visibility is set in both branches because holders are reused between
                // multiple-choice and plain posts.
                layoutMCQ.setVisibility(View.VISIBLE);

                textOptionA.setText(post.getOptA());
                textOptionB.setText(post.getOptB());
                textOptionC.setText(post.getOptC());
                textOptionD.setText(post.getOptD());

            }else {
                layoutMCQ.setVisibility(View.GONE);
            }

            // open discussion details
            btnDiscussion.setOnClickListener(view -> {
                // Only the post id travels in the intent, under the key "id".
                Intent discussionDetailsIntent = new Intent(context, DiscussionDetailsActivity.class);
                discussionDetailsIntent.putExtra("id", post.getId());
                context.startActivity(discussionDetailsIntent);
                Comm.animateActivity((Activity)context);
            });

            btnShare.setOnClickListener(view -> {

                // For a multiple-choice post the text is the name with the posted line, the
                // description, a blank line, "Options:", the lines "A. ..." to "D. ...", a blank
                // line and the download line; for other posts options stays empty, so the
                // description is followed directly by the blank line and the download line.
                String studDetails = post.getName() + " posted on Acme Learning\n" + post.getDesc();
                String suffix = "\n\nDownload Acme Learning to interact with this post http://app.acme-learning.example";

                String shareText;
                String options = "";
                if (post.isMCQ()){
                    options += "\n\nOptions:\nA. " + post.getOptA()
                            + "\nB. " + post.getOptB()
                            + "\nC. " + post.getOptC()
                            + "\nD. " + post.getOptD();
                }

                shareText = studDetails + options + suffix;

                Comm.shareText(context,shareText);
            });

        }
    }
}
