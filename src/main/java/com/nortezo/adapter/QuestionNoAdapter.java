/*
 * Shows numbered question buttons in a list, highlighting the one whose number equals the question
 * chosen at construction and, when asked to, colouring the others by each question's answer state.
 * Taps report the question number, not the adapter position, to the listener registered through
 * onQuestionClick, which must be set before a row is tapped. Because holders are recycled, each
 * bind resets both the size and the background of the number.
 */
package com.nortezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.listener.OnQuestionClickListener;
import com.nortezo.model.QuestionNo;

import java.util.ArrayList;

public class QuestionNoAdapter extends RecyclerView.Adapter<QuestionNoAdapter.CustomViewHolder> {

    private Context ctx;
    private ArrayList<QuestionNo> questionNumbers;
    private OnQuestionClickListener onQuestionClickListener;
    /**
     * Holds a question number as returned by getNo, not a list index; for example 5 highlights the
     * item numbered 5 wherever it sits in the list.
     */
    private int clickedQuestionNo;
    /**
     * When false, every row other than the selected one gets the default background and gray text
     * whatever its state.
     */
    private boolean needSelectionState;

    public QuestionNoAdapter(Context ctx, ArrayList<QuestionNo> questionNumbers, int selectedQuestion, boolean needSelectionState){
        this.ctx = ctx;
        this.questionNumbers = questionNumbers;
        this.clickedQuestionNo = selectedQuestion;
        this.needSelectionState = needSelectionState;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_number, parent,false);
        // Replaces the constructor's context with the parent's; the dp conversion and colour
        // lookups in onBindViewHolder use this field.
        ctx = parent.getContext();
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        QuestionNo item = questionNumbers.get(position);
        holder.textNumber.setText(String.valueOf(item.getNo()));

        if (item.getNo()==clickedQuestionNo){

            // The selected number is drawn in a fixed 48 by 48 dp box, converted to pixels by
            // Comm.dpToPx, in place of the size from the layout file.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Comm.dpToPx(ctx,48),Comm.dpToPx(ctx,48));
            holder.backgroundNumber.setLayoutParams(params);

            // highlight it
            holder.backgroundNumber.setBackgroundResource(R.drawable.bg_question_no_selected);
            holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));

        }else {

            // restore the size the row had when inflated
            holder.backgroundNumber.setLayoutParams(holder.defaultParams);

            // if needSelectionState is true, then we need to set the color based on question answer state
            if (needSelectionState) {

                // we have 0 to 3 states
                // 0 - default
                // 1 - not attempted
                // 2 - attempted
                // 3 - bookmark
                switch (item.getState()) {

                    // A state outside 0 to 3 matches no case, so the row keeps the background and
                    // text colour from whatever it was last bound to.
                    case 0:
                        // default state

                        holder.backgroundNumber.setBackgroundResource(R.drawable.bg_questin_no_default);
                        holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorChocoGray));

                        break;

                    case 1:
                        // not attempted state

                        holder.backgroundNumber.setBackgroundResource(R.drawable.bg_question_no_not_attempted);
                        holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorWhite));

                        break;

                    case 2:
                        // attempted state

                        holder.backgroundNumber.setBackgroundResource(R.drawable.bg_question_no_attempted);
                        holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorWhite));

                        break;

                    case 3:
                        // bookmarked state

                        holder.backgroundNumber.setBackgroundResource(R.drawable.bg_question_no_bookmarked);
                        holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorWhite));

                        break;

                }
            }else {

                // no state highlighting, just show as list
                holder.backgroundNumber.setBackgroundResource(R.drawable.bg_questin_no_default);
                holder.textNumber.setTextColor(ctx.getResources().getColor(R.color.colorChocoGray));
            }
        }

        holder.view.setOnClickListener(view -> {
            // item is captured per bind, so the number sent is the one this row showed when it was
            // bound.
            onQuestionClickListener.onQuestionSelected(item.getNo());
        });
    }

    public void onQuestionClick(OnQuestionClickListener onQuestionClickListener){
        this.onQuestionClickListener = onQuestionClickListener;
    }

    @Override
    public int getItemCount() {
        return questionNumbers.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout backgroundNumber;
        private View view;
        private TextView textNumber;
        /**
         * Read once at construction, before any bind changes it, so it keeps the inflated size;
         * without it a holder enlarged for the selected number would stay enlarged when reused for
         * another number.
         */
        private ViewGroup.LayoutParams defaultParams;
        CustomViewHolder(View view){
            super(view);
            this.view = view;
            textNumber = this.view.findViewById(R.id.textNumber);
            backgroundNumber = this.view.findViewById(R.id.backgroundNumber);
            defaultParams = backgroundNumber.getLayoutParams();
        }
    }
}
