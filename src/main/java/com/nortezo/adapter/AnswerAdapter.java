/*
 * Renders a list of Answer items, each row showing a question, four multiple-choice options when
 * the item is MCQ, the correct answer and an explanation. Each piece of content is drawn as an
 * image loaded by Picasso when its string is a valid URL, or as plain text otherwise. The shared
 * expandPosition field decides during every bind which single row has its answer section open. The
 * view-answer button changes that field and calls notifyDataSetChanged, so every visible row
 * re-runs setData and re-applies expandAnswer or contractAnswer.
 */
package com.nortezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.activities.DiscussionDetailsActivity;
import com.nortezo.comms.Comm;
import com.nortezo.model.Answer;

import java.util.ArrayList;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    /**
     * Used for string lookups and to start the discussion screen; the discussion click casts it to
     * Activity, so the adapter must be built with an Activity context or that click throws
     * ClassCastException.
     */
    private Context context;
    /**
     * Held by reference, not copied: getItemCount reads its size directly, so callers that change
     * the list must notify the adapter.
     */
    private ArrayList<Answer> answers;
    // Position of the row whose answer is shown, -1 when all are collapsed
    private int expandPosition = -1;

    public AnswerAdapter(Context context, ArrayList<Answer> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along so the row can compare it with expandPosition and capture
        // it for its view-answer click.
        holder.setData(answers.get(position), position);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each image view pairs with a text view of the same role, and setData fills only one of
         * each pair with content.
         */
        private ImageView imgQuestion, imgOptionA, imgOptionB, imgOptionC, imgOptionD, imgAnswer, imgExplanation;
        private TextView textQuestion, textOptionA, textOptionB, textOptionC, textOptionD, textAnswer, textExplanation, btnViewAnswer, btnDiscussion;
        private LinearLayout layoutMCQ, layoutAnswer;

        public ViewHolder(View view) {
            super(view);
            imgQuestion = view.findViewById(R.id.imgQuestion);
            imgOptionA = view.findViewById(R.id.imgOptionA);
            imgOptionB = view.findViewById(R.id.imgOptionB);
            imgOptionC = view.findViewById(R.id.imgOptionC);
            imgOptionD = view.findViewById(R.id.imgOptionD);
            imgAnswer = view.findViewById(R.id.imgAnswer);
            imgExplanation = view.findViewById(R.id.imgExplanation);
            textQuestion = view.findViewById(R.id.textQuestion);
            textOptionA = view.findViewById(R.id.textOptionA);
            textOptionB = view.findViewById(R.id.textOptionB);
            textOptionC = view.findViewById(R.id.textOptionC);
            textOptionD = view.findViewById(R.id.textOptionD);
            textAnswer = view.findViewById(R.id.textAnswer);
            textExplanation = view.findViewById(R.id.textExplanation);
            btnViewAnswer = view.findViewById(R.id.btnViewAnswer);
            btnDiscussion = view.findViewById(R.id.btnDiscussion);
            layoutMCQ = view.findViewById(R.id.layoutMCQ);
            layoutAnswer = view.findViewById(R.id.layoutAnswer);
            // Starts collapsed, but setData sets the real state on every bind, so this only
            // matters before the first bind.
            layoutAnswer.setVisibility(View.GONE);
        }

        private void setData(Answer answer, final int position) {
            if (URLUtil.isValidUrl(answer.getQuestion())) {
                textQuestion.setVisibility(View.GONE);
                Picasso.get().load(answer.getQuestion()).into(imgQuestion);
            } else {
                textQuestion.setVisibility(View.VISIBLE);
                // Cancels any Picasso load still pending from an earlier binding of this recycled
                // holder, so a late image cannot appear next to text content.
                clearImage(imgQuestion);
                textQuestion.setText(answer.getQuestion());
            }
            // Non-MCQ rows hide the whole option block, leaving the option views with whatever an
            // earlier binding put there, unseen.
            if (answer.isMCQ()) {
                layoutMCQ.setVisibility(View.VISIBLE);
                if (URLUtil.isValidUrl(answer.getOpA())) {
                    textOptionA.setVisibility(View.GONE);
                    Picasso.get().load(answer.getOpA()).into(imgOptionA);
                } else {
                    textOptionA.setVisibility(View.VISIBLE);
                    clearImage(imgOptionA);
                    textOptionA.setText(answer.getOpA());
                }
                if (URLUtil.isValidUrl(answer.getOpB())) {
                    textOptionB.setVisibility(View.GONE);
                    Picasso.get().load(answer.getOpB()).into(imgOptionB);
                } else {
                    textOptionB.setVisibility(View.VISIBLE);
                    clearImage(imgOptionB);
                    textOptionB.setText(answer.getOpB());
                }
                if (URLUtil.isValidUrl(answer.getOpC())) {
                    textOptionC.setVisibility(View.GONE);
                    Picasso.get().load(answer.getOpC()).into(imgOptionC);
                } else {
                    textOptionC.setVisibility(View.VISIBLE);
                    clearImage(imgOptionC);
                    textOptionC.setText(answer.getOpC());
                }
                if (URLUtil.isValidUrl(answer.getOpD())) {
                    textOptionD.setVisibility(View.GONE);
                    Picasso.get().load(answer.getOpD()).into(imgOptionD);
                } else {
                    textOptionD.setVisibility(View.VISIBLE);
                    clearImage(imgOptionD);
                    textOptionD.setText(answer.getOpD());
                }
            } else {
                layoutMCQ.setVisibility(View.GONE);
            }
            if (URLUtil.isValidUrl(answer.getCorrectAnswer())) {
                textAnswer.setVisibility(View.GONE);
                Picasso.get().load(answer.getCorrectAnswer()).into(imgAnswer);
            } else {
                textAnswer.setVisibility(View.VISIBLE);
                clearImage(imgAnswer);
                textAnswer.setText(answer.getCorrectAnswer());
            }
            if (URLUtil.isValidUrl(answer.getExplanation())) {
                textExplanation.setVisibility(View.GONE);
                Picasso.get().load(answer.getExplanation()).into(imgExplanation);
            } else {
                textExplanation.setVisibility(View.VISIBLE);
                clearImage(imgExplanation);
                textExplanation.setText(answer.getExplanation());
            }
            // Re-applied on every bind because holders are recycled. With expandPosition 3, row 3
            // opens and every other row, including a holder that was open for row 3 and is now
            // rebound for row 10, is contracted.
            if (expandPosition == position) {
                expandAnswer();
            } else {
                contractAnswer();
            }
            // Toggles this row's answer after a short delay; only one row is expanded at a time
            btnViewAnswer.setOnClickListener(view -> {
                // The Handler is tied to the main thread that delivers the click. The
                // open-or-closed check runs when the delayed task fires, not at click time.
                new Handler().postDelayed(() -> {
                    // If this row is open, -1 collapses everything. Otherwise this row's bind-time
                    // position becomes the one open row, and the previously open row contracts
                    // when it is rebound.
                    if (layoutAnswer.isShown()) {
                        expandPosition = -1;
                        notifyDataSetChanged();
                    } else {
                        expandPosition = position;
                        notifyDataSetChanged();
                    }
                }, 200);
            });
            // Opens the discussion screen with a bare Intent that carries no extras about this
            // answer.
            btnDiscussion.setOnClickListener(view -> {
                context.startActivity(new Intent(context, DiscussionDetailsActivity.class));
                // Comm.animateActivity needs an Activity, which is why the context is cast here.
                Comm.animateActivity((Activity) context);
            });
        }

        /**
         * expandAnswer and contractAnswer are the only places the button's icon and label are set,
         * so they always match the section's visibility after a bind.
         */
        private void expandAnswer() {
            layoutAnswer.setVisibility(View.VISIBLE);
            btnViewAnswer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_contract_answer_16dp, 0, 0, 0);
            btnViewAnswer.setText(context.getString(R.string.btn_close_answer));
        }

        private void contractAnswer() {
            layoutAnswer.setVisibility(View.GONE);
            btnViewAnswer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_answer_16dp, 0, 0, 0);
            btnViewAnswer.setText(context.getString(R.string.btn_view_answer));
        }

        /**
         * Clears both the pending request and the current drawable, so a recycled image view is
         * empty when its text view is used.
         */
        private void clearImage(ImageView imageView) {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

}
