/*
 * Shows the questions of a finished set one at a time for review, marks the user's answer and the
 * correct answer, and lets the user report a faulty question to the server. Questions come from
 * the local DatabaseManager. displayQuestion loads one question by number and paints its text or
 * images. getQuestionList rebuilds the number strip and the previous/next buttons from the full
 * list. Both read the shared currentNo, and each navigation path (next, previous, strip click)
 * changes currentNo first, then calls displayQuestion and then getQuestionList.
 */
package com.nortezo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.nortezo.R;
import com.nortezo.adapter.QuestionNoAdapter;
import com.nortezo.comms.Comm;
import com.nortezo.database.DatabaseManager;
import com.nortezo.model.Question;
import com.nortezo.model.QuestionNo;
import com.nortezo.retrofitclient.GetDataService;
import com.nortezo.retrofitclient.RetrofitClientInstance;
import com.nortezo.utils.ServerResponse;
import com.nortezo.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ViewAnswersActivity extends AppCompatActivity {
	private final static String TAG = ViewAnswersActivity.class.getSimpleName();
	/**
	 * The activity itself serves as the Context for the database, the adapter, toasts and intents.
	 */
	private Context ctx = this;
	private DatabaseManager databaseManager;
	
	/**
	 * Id of the question on screen, set by displayQuestion and sent by reportQuestion, so a report
	 * refers to the question being viewed.
	 */
	private String questionId;
	
	/**
	 * Overlay holding the report form; tapping its background or pressing back hides it and clears
	 * its input.
	 */
	private RelativeLayout layoutReportDialog;
	
	private TextView textQuestion, textOptionA, textOptionB, textOptionC, textOptionD;
	private ImageView imgQuestion, imgOptionA, imgOptionB, imgOptionC, imgOptionD;
	/**
	 * Right/wrong marker icons beside options A to D, shown by markAsRightAnswer or
	 * markAsWrongAnswer and hidden again by clearOptions.
	 */
	private ImageView imgA, imgB, imgC, imgD;
	private LinearLayout layoutA, layoutB, layoutC, layoutD;
	private TextView btnViewSolution;
	private TextView btnNext, btnPrevious;
	/**
	 * 1-based number of the question on screen, shared by the navigation buttons, the number strip
	 * and the button-visibility logic; it is compared with each Question's own number, not with a
	 * list index.
	 */
	private int currentNo = 1;
	/**
	 * Whether the number strip is in its 6-column grid mode; getQuestionList resets it to false on
	 * every rebuild, so any navigation collapses an expanded strip.
	 */
	private boolean listExpanded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Screen capture is blocked before the layout is set, and init must run before any display
		// call because displayQuestion and getQuestionList use the views it finds.
		super.onCreate(savedInstanceState);
		SystemUtils.disableScreenRecordingOrCapturing(this);
		setContentView(R.layout.activity_view_answers);
		init();
		
		if (getIntent() != null) {
			String setId = getIntent().getStringExtra("set_id");
			getQuestions(setId);
		}
	}
	
	/**
	 * Finds and wires the views once; the four answer markers start hidden so nothing is marked
	 * until displayQuestion paints a question.
	 */
	private void init() {
		databaseManager = new DatabaseManager(ctx);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getString(R.string.toolbar_answers));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		layoutReportDialog = findViewById(R.id.layoutReportDialog);
		// Tapping the overlay outside the form closes and clears it, the same as Cancel.
		layoutReportDialog.setOnClickListener(view -> showReportLayout(false));
		layoutReportDialog.setVisibility(View.GONE);
		
		textQuestion = findViewById(R.id.textQuestion);
		imgQuestion = findViewById(R.id.imgQuestion);
		
		textOptionA = findViewById(R.id.textOptionA);
		textOptionB = findViewById(R.id.textOptionB);
		textOptionC = findViewById(R.id.textOptionC);
		textOptionD = findViewById(R.id.textOptionD);
		imgOptionA = findViewById(R.id.imgOptionA);
		imgOptionB = findViewById(R.id.imgOptionB);
		imgOptionC = findViewById(R.id.imgOptionC);
		imgOptionD = findViewById(R.id.imgOptionD);
		
		imgA = findViewById(R.id.imgA);
		imgA.setVisibility(View.GONE);
		imgB = findViewById(R.id.imgB);
		imgB.setVisibility(View.GONE);
		imgC = findViewById(R.id.imgC);
		imgC.setVisibility(View.GONE);
		imgD = findViewById(R.id.imgD);
		imgD.setVisibility(View.GONE);
		
		layoutA = findViewById(R.id.layoutA);
		layoutB = findViewById(R.id.layoutB);
		layoutC = findViewById(R.id.layoutC);
		layoutD = findViewById(R.id.layoutD);
		
		btnViewSolution = findViewById(R.id.btnViewSolution);
		
		btnNext = findViewById(R.id.btnNext);
		// Each navigation button shifts currentNo by one and redraws, then rebuilds the strip so
		// its highlight and the button visibility follow the new number; previous is hidden at
		// question 1 and next at the last question number, which keeps currentNo inside that
		// range.
		btnNext.setOnClickListener(view -> {
			//When next is clicked
			currentNo++;
			displayQuestion(currentNo);
			getQuestionList();
		});
		
		btnPrevious = findViewById(R.id.btnPrevious);
		btnPrevious.setOnClickListener(view -> {
			//When previous is clicked
			currentNo--;
			displayQuestion(currentNo);
			getQuestionList();
		});
		
		findViewById(R.id.btnReportQuestion).setOnClickListener(view -> showReportLayout(true));
	}
	
	/**
	 * Draws the question numbered currentNo, then builds the number strip and the navigation
	 * buttons around it.
	 */
	private void getQuestions(String id) {
		displayQuestion(currentNo);
		
		getQuestionList();
	}
	
	/**
	 * Rebuilds the number strip from scratch on every call: a new horizontal layout manager, a new
	 * adapter over the full question list, the collapse state reset, and the previous/next buttons
	 * set for currentNo.
	 */
	private void getQuestionList() {
		RecyclerView recyclerView = findViewById(R.id.recyclerViewNumber);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
		//disable auto scroll of the item by clicking on it
		recyclerView.setFocusable(false);
		recyclerView.setNestedScrollingEnabled(false);
		// These are the view's own layout params, edited in place here and by the expand toggle
		// below, which captures the same object.
		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
		params.setMargins(0, 0, 0, 0);
		
		final ImageView btnExpand = findViewById(R.id.btnExpand);
		listExpanded = false;
		btnExpand.setImageResource(R.drawable.ic_expand_24dp);
		// The toggle switches between a single horizontal row with no margin and a 6-column grid
		// with a 12dp right margin, and swaps the icon to match.
		btnExpand.setOnClickListener(v -> {
			//If list is already expanded, then contract to the normal size
			if (listExpanded) {
				params.setMargins(0, 0, 0, 0);
				recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
				listExpanded = false;
				btnExpand.setImageResource(R.drawable.ic_expand_24dp);
			} else {
				//Expand the list
				params.setMargins(0, 0, Comm.dpToPx(ctx, 12), 0);
				recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
				listExpanded = true;
				btnExpand.setImageResource(R.drawable.ic_contract_24dp);
			}
		});
		
		ArrayList<QuestionNo> questionNoList = new ArrayList<>();
		// The list returned for a null argument is used as the whole set; each entry gives its
		// number and state to the strip. It must not be empty, because its last element is read
		// below and an empty list would throw there.
		final ArrayList<Question> questionList = databaseManager.getQuestions(null);
		for (Question question : questionList) {
			questionNoList.add(new QuestionNo(question.getQuestionNo(), question.getState()));
			Log.d(TAG, "getQuestionList: question = " + new Gson().toJson(question));
		}
		
		QuestionNoAdapter noAdapter = new QuestionNoAdapter(ctx, questionNoList, currentNo, false);
		recyclerView.setAdapter(noAdapter);
		// Clicking a number jumps the same way the buttons do: set currentNo, draw that question,
		// rebuild the strip.
		noAdapter.onQuestionClick(noClickPos -> {
			currentNo = noClickPos;
			displayQuestion(noClickPos);
			getQuestionList();
		});
		// The strip position is taken as the question number minus one, e.g. question 5 scrolls to
		// position 4, so numbers are expected to run 1, 2, 3 and so on in list order.
		recyclerView.scrollToPosition(currentNo - 1);
		
		// The last question number comes from the final list element. Example with questions 1 to
		// 10: at 1 only next shows, at 10 only previous shows, at 4 both show with the separator;
		// with a single question numbered 1, neither shows.
		if (currentNo == 1) {
			//This is first question
			btnPrevious.setVisibility(View.GONE);
			findViewById(R.id.bottomButtonsSeparator).setVisibility(View.GONE);
			btnNext.setVisibility(currentNo == questionList.get(questionList.size() - 1).getQuestionNo()
			                      ? View.GONE : View.VISIBLE);
		} else if (currentNo == questionList.get(questionList.size() - 1).getQuestionNo()) {
			//This is last question
			btnPrevious.setVisibility(View.VISIBLE);
			findViewById(R.id.bottomButtonsSeparator).setVisibility(View.GONE);
			btnNext.setVisibility(View.GONE);
		} else {
			//Show both the previous and next buttons
			btnPrevious.setVisibility(View.VISIBLE);
			findViewById(R.id.bottomButtonsSeparator).setVisibility(View.VISIBLE);
			btnNext.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Looks up the question numbered no and uses the first result, so a number with no match
	 * throws IndexOutOfBoundsException. The question and each option appear as an image when
	 * URLUtil accepts the string as a URL and as text otherwise. The views are reused across
	 * questions, so the old option styling is cleared before the saved and correct answers are
	 * marked.
	 */
	private void displayQuestion(int no) {
		Question question = databaseManager.getQuestions(no + "").get(0);
		Log.d(TAG, "displayQuestion: question = " + new Gson().toJson(question));
		String ques = question.getQuestion();
		Log.d(TAG, "displayQuestion: ques = " + ques);
		
		// A URL is loaded by Picasso into the image view; on failure the error is only logged, and
		// the image view stays visible with no text shown instead.
		if (URLUtil.isValidUrl(ques)) {
			//This is an either image or GIF with URL
			textQuestion.setVisibility(View.GONE);
			imgQuestion.setVisibility(View.VISIBLE);
			
			Picasso.get()
			       .load(ques)
			       .into(imgQuestion, new com.squareup.picasso.Callback() {
				       @Override
				       public void onSuccess() {
					
				       }
				
				       @Override
				       public void onError(Exception e) {
					       Log.e(TAG, "onError: imgQuestion -> " + e.getMessage());
				       }
			       });
		} else {
			textQuestion.setVisibility(View.VISIBLE);
			imgQuestion.setVisibility(View.GONE);
			// A text question gets its number prefixed through the text_question format resource
			// and is rendered as HTML in legacy mode, while option texts are set as plain text.
			String text = getString(R.string.text_question, question.getQuestionNo() + "", ques);
			textQuestion.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
		}
		
		// Stored here so that a report submitted while this question is shown carries its id.
		questionId = question.getId();
		
		//Load Option A
		String optionA = question.getOption_a();
		Log.d(TAG, "displayQuestion: optionA = " + optionA);
		if (URLUtil.isValidUrl(optionA)) {
			//This is a GIF or image with URL
			textOptionA.setVisibility(View.GONE);
			imgOptionA.setVisibility(View.VISIBLE);
			
			Picasso.get()
			       .load(optionA)
			       .into(imgOptionA, new com.squareup.picasso.Callback() {
				       @Override
				       public void onSuccess() {
					
				       }
				
				       @Override
				       public void onError(Exception e) {
					       Log.e(TAG, "onError: imgOptionA -> " + e.getMessage());
				       }
			       });
		} else {
			imgOptionA.setVisibility(View.GONE);
			textOptionA.setVisibility(View.VISIBLE);
			textOptionA.setText(optionA);
		}
		
		//Load Option B
		String optionB = question.getOption_b();
		Log.d(TAG, "displayQuestion: optionB = " + optionB);
		if (URLUtil.isValidUrl(optionB)) {
			//This is a GIF or image with URL
			textOptionB.setVisibility(View.GONE);
			imgOptionB.setVisibility(View.VISIBLE);
			
			Picasso.get()
			       .load(optionB)
			       .into(imgOptionB, new com.squareup.picasso.Callback() {
				       @Override
				       public void onSuccess() {
					
				       }
				
				       @Override
				       public void onError(Exception e) {
					       Log.e(TAG, "onError: imgOptionB -> " + e.getMessage());
				       }
			       });
		} else {
			imgOptionB.setVisibility(View.GONE);
			textOptionB.setVisibility(View.VISIBLE);
			textOptionB.setText(optionB);
		}
		
		//Load Option C
		String optionC = question.getOption_c();
		Log.d(TAG, "displayQuestion: optionC = " + optionC);
		if (URLUtil.isValidUrl(optionC)) {
			//This is a GIF or image with URL
			textOptionC.setVisibility(View.GONE);
			imgOptionC.setVisibility(View.VISIBLE);
			
			Picasso.get()
			       .load(optionC)
			       .into(imgOptionC, new com.squareup.picasso.Callback() {
				       @Override
				       public void onSuccess() {
					
				       }
				
				       @Override
				       public void onError(Exception e) {
					       Log.e(TAG, "onError: imgOptionC -> " + e.getMessage());
				       }
			       });
		} else {
			imgOptionC.setVisibility(View.GONE);
			textOptionC.setVisibility(View.VISIBLE);
			textOptionC.setText(optionC);
		}
		
		//Load Option D
		String optionD = question.getOption_d();
		Log.d(TAG, "displayQuestion: optionD = " + optionD);
		if (URLUtil.isValidUrl(optionD)) {
			//This is a GIF or image with URL
			textOptionD.setVisibility(View.GONE);
			imgOptionD.setVisibility(View.VISIBLE);
			
			Picasso.get()
			       .load(optionD)
			       .into(imgOptionD, new com.squareup.picasso.Callback() {
				       @Override
				       public void onSuccess() {
					
				       }
				
				       @Override
				       public void onError(Exception e) {
					       Log.e(TAG, "onError: imgOptionD -> " + e.getMessage());
				       }
			       });
		} else {
			imgOptionD.setVisibility(View.GONE);
			textOptionD.setVisibility(View.VISIBLE);
			textOptionD.setText(optionD);
		}
		
		//Reset all options
		clearOptions();
		
		
		TextView textAnswerStatus = findViewById(R.id.textAnswerStatus);
		// An empty saved answer means the question was not answered. The comparison upper-cases
		// both sides, so a saved "b" counts as right against a correct "B".
		if (!question.getAnswer().isEmpty()) {
			//Mark the selected as wrong answer and left it as it is
			if (question.getAnswer().toUpperCase().equals(question.getCorrectAnswer().toUpperCase())) {
				//Selected answer is correct
				textAnswerStatus.setText(getString(R.string.text_your_answer_was_right));
				textAnswerStatus.setTextColor(getResources().getColor(R.color.colorGreen));
			} else {
				//Selected answer is wrong
				textAnswerStatus.setText(getString(R.string.text_your_answer_was_wrong));
				textAnswerStatus.setTextColor(getResources().getColor(R.color.colorRed));
			}
			// The chosen option is painted red first and the correct one green after, so when both
			// are the same option the green marking overwrites the red. Example: answer A with
			// correct C leaves A red and C green; answer B with correct B leaves B green.
			markAsWrongAnswer(question.getAnswer());
		} else {
			textAnswerStatus.setText(getString(R.string.text_you_did_not_answer_this));
			textAnswerStatus.setTextColor(getResources().getColor(R.color.colorRed));
		}
		//And mark the correct answer as green answer
		markAsRightAnswer(question.getCorrectAnswer());
		
		//Solution button
		if (!question.getSolution().isEmpty()) {
			//This is not empty, so show this button
			btnViewSolution.setVisibility(View.VISIBLE);
			// The listener is replaced on each display and captures this question, so the solution
			// opened is always the one on screen; it goes to WebViewActivity as the data extra.
			btnViewSolution.setOnClickListener(v -> {
				Intent intent = new Intent(ctx, WebViewActivity.class);
				intent.putExtra("title_toolbar", "Solution");
				intent.putExtra("data", question.getSolution());
				startActivity(intent);
			});
		} else {
			//Remove this button
			btnViewSolution.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Paints the option named by the letter green, with the right-answer background and icon. The
	 * letter is upper-cased first; any value other than A to D matches no case and changes
	 * nothing.
	 */
	private void markAsRightAnswer(String correctAnswer) {
		//Mark the correct answer as green
		switch (correctAnswer.toUpperCase()) {
			case "A":
				textOptionA.setTextColor(ctx.getResources().getColor(R.color.colorGreen));
				layoutA.setBackgroundResource(R.drawable.bg_right_answer);
				imgA.setImageResource(R.drawable.ic_right_answer_24dp);
				imgA.setVisibility(View.VISIBLE);
				break;
			case "B":
				textOptionB.setTextColor(ctx.getResources().getColor(R.color.colorGreen));
				layoutB.setBackgroundResource(R.drawable.bg_right_answer);
				imgB.setImageResource(R.drawable.ic_right_answer_24dp);
				imgB.setVisibility(View.VISIBLE);
				break;
			case "C":
				textOptionC.setTextColor(ctx.getResources().getColor(R.color.colorGreen));
				layoutC.setBackgroundResource(R.drawable.bg_right_answer);
				imgC.setImageResource(R.drawable.ic_right_answer_24dp);
				imgC.setVisibility(View.VISIBLE);
				break;
			case "D":
				textOptionD.setTextColor(ctx.getResources().getColor(R.color.colorGreen));
				layoutD.setBackgroundResource(R.drawable.bg_right_answer);
				imgD.setImageResource(R.drawable.ic_right_answer_24dp);
				imgD.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	/**
	 * Works like markAsRightAnswer but uses red and the wrong-answer drawables; displayQuestion
	 * calls it before markAsRightAnswer, so the correct marking wins when both name one option.
	 */
	private void markAsWrongAnswer(String wrongAnswer) {
		switch (wrongAnswer.toUpperCase()) {
			case "A":
				textOptionA.setTextColor(ctx.getResources().getColor(R.color.colorRed));
				layoutA.setBackgroundResource(R.drawable.bg_wrong_answer);
				imgA.setImageResource(R.drawable.ic_wrong_answer_24dp);
				imgA.setVisibility(View.VISIBLE);
				break;
			case "B":
				textOptionB.setTextColor(ctx.getResources().getColor(R.color.colorRed));
				layoutB.setBackgroundResource(R.drawable.bg_wrong_answer);
				imgB.setImageResource(R.drawable.ic_wrong_answer_24dp);
				imgB.setVisibility(View.VISIBLE);
				break;
			case "C":
				textOptionC.setTextColor(ctx.getResources().getColor(R.color.colorRed));
				layoutC.setBackgroundResource(R.drawable.bg_wrong_answer);
				imgC.setImageResource(R.drawable.ic_wrong_answer_24dp);
				imgC.setVisibility(View.VISIBLE);
				break;
			case "D":
				textOptionD.setTextColor(ctx.getResources().getColor(R.color.colorRed));
				layoutD.setBackgroundResource(R.drawable.bg_wrong_answer);
				imgD.setImageResource(R.drawable.ic_wrong_answer_24dp);
				imgD.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	/**
	 * Returns all four options to the default colour and background and hides their markers, so
	 * marks from the previous question do not carry over.
	 */
	private void clearOptions() {
		textOptionA.setTextColor(ctx.getResources().getColor(R.color.colorForeground));
		layoutA.setBackgroundResource(R.drawable.bg_question_default);
		imgA.setVisibility(View.GONE);
		
		textOptionB.setTextColor(ctx.getResources().getColor(R.color.colorForeground));
		layoutB.setBackgroundResource(R.drawable.bg_question_default);
		imgB.setVisibility(View.GONE);
		
		textOptionC.setTextColor(ctx.getResources().getColor(R.color.colorForeground));
		layoutC.setBackgroundResource(R.drawable.bg_question_default);
		imgC.setVisibility(View.GONE);
		
		textOptionD.setTextColor(ctx.getResources().getColor(R.color.colorForeground));
		layoutD.setBackgroundResource(R.drawable.bg_question_default);
		imgD.setVisibility(View.GONE);
	}
	
	/**
	 * Opening shows the overlay and binds Cancel and Submit again; closing unchecks every box,
	 * empties the free-text field and hides the overlay, so a reopened form starts blank.
	 */
	private void showReportLayout(boolean visible) {
		CheckBox checkBoxSpellingMistake = findViewById(R.id.checkBoxSpellingMistake);
		CheckBox checkBoxInComplete = findViewById(R.id.checkBoxInComplete);
		CheckBox checkBoxOtherIssues = findViewById(R.id.checkBoxOtherIssues);
		TextInputEditText fieldOthers = findViewById(R.id.fieldOthers);
		if (visible) {
			//Show this dialog
			layoutReportDialog.setVisibility(View.VISIBLE);
			findViewById(R.id.btnReportDialogCancel).setOnClickListener(v -> showReportLayout(false));
			findViewById(R.id.btnReportDialogSubmit).setOnClickListener(v -> {
				// The checkbox and text values are read when Submit is tapped, not when the form
				// opens; requireNonNull throws if the field returns null text.
				String others = Objects.requireNonNull(fieldOthers.getText()).toString();
				reportQuestion(checkBoxSpellingMistake.isChecked(), checkBoxInComplete.isChecked(),
				               checkBoxOtherIssues.isChecked(), others);
			});
		} else {
			//Hide the dialog
			//Also clear out all the details
			checkBoxSpellingMistake.setChecked(false);
			checkBoxInComplete.setChecked(false);
			checkBoxOtherIssues.setChecked(false);
			fieldOthers.setText("");
			layoutReportDialog.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends the ticked issue flags for questionId to the server. Nothing happens if no box is
	 * ticked, and the free-text issue is required only when the other-issues box is ticked.
	 */
	private void reportQuestion(boolean spellingMistake, boolean inComplete, boolean others, String issues) {
		//Check if are at least one issue is checked
		if (spellingMistake | inComplete | others) {
			//Check if others field is empty or not
			if (others && issues.isEmpty()) {
				//Issues field must be filled out
				Comm.toastShort(ctx, "Please write down the issue");
				return;
			}
			
			// The progress overlay is shown, with the keyboard closed, before the request, and
			// each outcome below hides it again.
			showProgress(true);
			GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
			// Each flag goes as the string "1" or "0", together with the user id and password from
			// Comm and the id of the displayed question.
			Call<Object> call = service.reportQuestion(Comm.userId(ctx), Comm.password(ctx),
			                                           "application/json", "com.nortezo",
			                                           questionId, spellingMistake ? "1" : "0",
			                                           inComplete ? "1" : "0", others ? "1" : "0", issues);
			call.enqueue(new retrofit2.Callback<Object>() {
				@Override
				public void onResponse(Call<Object> call, Response<Object> response) {
					// The untyped body is turned back into a JSON string so that ServerResponse
					// can check it and org.json can read it.
					String strJson = new Gson().toJson(response.body());
					Log.d(TAG, "reportQuestion -> onResponse: json = " + strJson);
					if (!new ServerResponse(ctx).validateJson(strJson)) {
						Log.e(TAG, "reportQuestion -> onResponse: strJson is not valid");
						Comm.toastError(ctx);
						showProgress(false);
					} else {
						showProgress(false);
						try {
							// Success is a ResponseCode of the string "200" in the first element
							// of the RESPONSE array, which closes and clears the form. Any other
							// code shows the server's message and leaves the form open with its
							// input kept.
							JSONArray jsonArray = new JSONObject(strJson).getJSONArray("RESPONSE");
							String responseMsg = jsonArray.getJSONObject(0).optString("ResponseMessage");
							String responseCode = jsonArray.getJSONObject(0).optString("ResponseCode");
							if (responseCode.equals("200")) {
								showReportLayout(false);
								Comm.toastLong(ctx, "Reported successfully");
							} else {
								Comm.toastLong(ctx, responseMsg);
							}
						} catch (JSONException e) {
							Log.e(TAG, "reportQuestion: " + e.getMessage());
							Comm.toastError(ctx);
						}
					}
				}
				
				@Override
				public void onFailure(Call<Object> call, Throwable t) {
					// On a network failure the form stays open with its input, so the user can
					// submit again.
					Log.e(TAG, "reportQuestion -> onFailure: " + t.getMessage());
					Comm.toastShort(ctx, "Connection failure");
					showProgress(false);
				}
			});
		}
	}
	
	private void showProgress(boolean visible) {
		if (visible) {
			Comm.closeKeyboard(this);
			findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.layoutProgress).setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow goes through onBackPressed, so it also closes an open report form
		// instead of leaving the screen.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// Back first dismisses the report overlay if it is shown; only a second press leaves the
		// screen.
		if (layoutReportDialog.isShown()) {
			showReportLayout(false);
		} else {
			super.onBackPressed();
		}
	}
}
