/*
 * Runs a multiple-choice practice session: onCreate loads the questions of the folder named in the
 * launching intent, shuffles their indices and shows the first one. The next and previous buttons
 * record the current selection into the question object through checkAnswer, then move
 * questionIndex and redraw through setQuestion, which rebuilds the radio group in setAnswers.
 * Radio button ids equal the 1-based option numbers, so a checked id compares directly with the
 * stored answer. Checking any option on the last question records it and offers a dialog leading
 * to TestSummary.
 */
package com.telrilix.englishtenses;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrilix.objects.ChoiceQuestionObject;
import com.telrilix.utils.Common;
import com.evvera.dialogs.ConfirmationDialog;
import com.evvera.dialogs.MyConfirmationOnClickListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeChoice extends ActionBarActivity implements OnClickListener {

	TextView mainQuestion;
	TextView subQuestion;

	RadioGroup rGrp;
	ScrollView radioScroll;

	Button nextBtn;
	Button prevBtn;

	String realAnswerText;
	String userAnswerText;
	
	Common com = null;
	/**
	 * Shuffled order of positions in allQuestionObjects; questionIndex walks this list, not the
	 * question list itself.
	 */
	List<Integer> list = null;
	
	String selected_folder = null;
	ChoiceQuestionObject curQue = null;
	int questionIndex = 0;

	/**
	 * 1-based option number of the current question's answer. It is parsed in setQuestion and
	 * reused as a radio button id.
	 */
	int curCorrectAnswerOption = -1;
	ArrayList<ChoiceQuestionObject> allQuestionObjects = null;
	ConfirmationDialog confirm = null;

	private StartAppAd startAppAd; 
	
	/**
	 * Closes any earlier StartAppAd before creating a new one, and does nothing once remove ads is
	 * purchased.
	 */
	void enableStartApp()
	{
		if(!com.ifRemoveAdsPurchased())
		{
			if(startAppAd!=null){
				startAppAd.close();
				startAppAd = null;
			}
			startAppAd = new StartAppAd(this); 
		}
	}
	 	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.no_menu, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_menu:

			return true;
		case android.R.id.home:
			finish();
			
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice_choice);
		getSupportActionBar().setHomeButtonEnabled(true);
		com = new Common(this);
		selected_folder = getIntent().getStringExtra(
				getString(R.string.param_folder_name));
		
		enableStartApp();
		
		BannerStandard banner=(BannerStandard)findViewById(R.id.startAppStandardBanner);
		if(!com.ifRemoveAdsPurchased()){
			banner.showBanner();
		} else {
			banner.hideBanner();
		}
		if (selected_folder != null) {
			com.setPageTitle(selected_folder);
			nextBtn = (Button) findViewById(R.id.next_btn);
			nextBtn.setOnClickListener(this);
			prevBtn = (Button) findViewById(R.id.prev_btn);
			prevBtn.setOnClickListener(this);
			((Button) findViewById(R.id.show_answer)).setOnClickListener(this);
			((Button) findViewById(R.id.show_answer)).setTextColor(Color.WHITE);
			nextBtn.setTextColor(Color.WHITE);
			prevBtn.setTextColor(Color.WHITE);
			allQuestionObjects = com.getQuestions(com.readFile(selected_folder));

			// Must run after the questions are loaded, since the index list is sized from
			// allQuestionObjects, and before setQuestion, which reads it.
			generateRand();

			mainQuestion = (TextView) findViewById(R.id.main_que);
			subQuestion = (TextView) findViewById(R.id.sub_que);
			radioScroll = (ScrollView) findViewById(R.id.radio_scroll);
			com.setUserFont(this, mainQuestion,
					getResources().getInteger(R.integer.action_bar_title_font_size));
			com.setUserFont(this, subQuestion,
					getResources().getInteger(R.integer.main_list_title_font_size));
			setQuestion(true);

		} else {
			goBack();
		}

	}
	
	void goBack() {
		finish();
	}

	@SuppressWarnings("unused")
	void printObject() {
		ChoiceQuestionObject q = null;
		for (int i = 0; i < allQuestionObjects.size(); i++) {

			q = allQuestionObjects.get(i);
			Log.d("OBJ",
					"OBJECT : " + i + " UserOp : " + q.getUserAnswerOption()
							+ ", Ans : " + q.getAnswer() + " User : "
							+ q.getUserAnswerText() + ", real : "
							+ q.getRealAnswerText());
		}
	}

	void setQuestion(Boolean fwd) {
		
		// Example: with three questions shuffled to [2, 0, 1], questionIndex 0 shows the question
		// stored at position 2. It is numbered "1." because the number follows display order.
		curQue = allQuestionObjects.get(list.get(questionIndex));	

		mainQuestion.setText(curQue.getMain());
		subQuestion.setText((questionIndex + 1) + ". "
				+ curQue.getSubquestion());

		// getAnswer must hold an integer string. curCorrectAnswerOption has to be set before
		// setAnswers, which uses it to pick realAnswerText.
		curCorrectAnswerOption = Integer.parseInt(curQue.getAnswer());
		setAnswers(curQue.getOptionStringValues());
		enableOrDisableButtons();

	}

	/**
	 * Hiding previous at index 0 and next at the last index keeps questionIndex inside the list
	 * while the buttons are the only way to move.
	 */
	void enableOrDisableButtons() {
		if (questionIndex > 0)
			prevBtn.setVisibility(View.VISIBLE);
		else
			prevBtn.setVisibility(View.GONE);

		if (questionIndex >= allQuestionObjects.size() - 1)
			nextBtn.setVisibility(View.GONE);
		else
			nextBtn.setVisibility(View.VISIBLE);

	}
	
	void generateRand(){
		list = new ArrayList<Integer>();

		for (int i = 0; i < allQuestionObjects.size(); i++) {
		    list.add(i);
		}
		Collections.shuffle(list);
	}

	void setAnswers(ArrayList<String> answers) {

		// A new RadioGroup replaces the old one for each question, so no checked state or listener
		// carries over.
		radioScroll.removeAllViews();

		rGrp = new RadioGroup(this);
		radioScroll.addView(rGrp);

		int rCount = 0;
		// The option must be an integer string; -1, which checkAnswer stores for a skipped
		// question, leaves every button unchecked.
		int curUserAnswer = Integer.parseInt(curQue.getUserAnswerOption());
		
		for (String choice : answers) {

			RadioButton r = new RadioButton(this);
			r.setText(choice);
			rCount++;
			// Ids run 1, 2, 3 and so on. With options ["is", "are", "am"] and answer "2", the
			// button with id 2 is the correct one and realAnswerText becomes "are".
			r.setId(rCount);
			
			if (curUserAnswer == rCount && curUserAnswer != -1) {
				r.setChecked(true);
				userAnswerText = r.getText().toString().trim();
			}else{
				r.setChecked(false);
			}

			if (curCorrectAnswerOption == rCount) {
				realAnswerText = choice;
			}

			rGrp.addView(r);
		}

		// The listener is attached after the previous answer is pre-checked, so restoring that
		// answer does not open the end-of-category dialog.
		rGrp.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (questionIndex >= allQuestionObjects.size() - 1) {
					checkAnswer();
					confirm = new ConfirmationDialog(PracticeChoice.this,
							"All questions are over in this category",
							"View Summary", "Yes", "No", "Back to Practice",
							true, new MyConfirmationOnClickListener() {

								@Override
								public void onThirdButtonClick() {
									confirm.closeDialog();
									finish();
								}

								// Closes this screen and opens TestSummary, passing the whole
								// question list with each recorded answer as a parcelable list in
								// the arguments.
								@Override
								public void onOKButtonClick() {
									confirm.closeDialog();
									finish();
									Common common = new Common(PracticeChoice.this);
									Bundle args = new Bundle();
									args.putParcelableArrayList(
											getString(R.string.practice_summary_object),
											allQuestionObjects);
									common.goToNextPage(args, TestSummary.class);
								}

								@Override
								public void onCancelButtonClick() {
									confirm.closeDialog();
								}
							});
					confirm.show();
				}

			}
		});

	}

	Boolean checkAnswer() {

		Boolean ret = true;
		int actualIndex = list.get(questionIndex);
		
		final int chkdRadioBtnId = rGrp.getCheckedRadioButtonId();
		RadioButton urd = (RadioButton) findViewById(chkdRadioBtnId);

		// -1 from getCheckedRadioButtonId means nothing is checked, so the question is stored as
		// skipped and not correct, with an empty answer text.
		if (chkdRadioBtnId == -1) {
			
			curQue.setCorrectWrong(false);
			curQue.setSkipped(true);
			curQue.setUserAnswerOption(String.valueOf(chkdRadioBtnId));
			curQue.setUserAnswerText("");
			curQue.setRealAnswerText(realAnswerText);
			allQuestionObjects.remove(actualIndex);
			// Removing and re-adding at the same index puts curQue back in its place without
			// shifting any other question.
			allQuestionObjects.add(actualIndex, curQue);
			ret = false;
			
		} else if (chkdRadioBtnId == curCorrectAnswerOption) {
			userAnswerText = urd.getText().toString().trim();
		
			curQue.setCorrectWrong(true);
			curQue.setSkipped(false);
			curQue.setUserAnswerOption(String.valueOf(chkdRadioBtnId));
			curQue.setUserAnswerText(userAnswerText);
			curQue.setRealAnswerText(realAnswerText);
			allQuestionObjects.remove(actualIndex);
			allQuestionObjects.add(actualIndex, curQue);
			ret = true;
			
		} else {
			userAnswerText = urd.getText().toString().trim();
			
			curQue.setCorrectWrong(false);
			curQue.setSkipped(false);
			curQue.setUserAnswerOption(String.valueOf(chkdRadioBtnId));
			curQue.setUserAnswerText(userAnswerText);
			curQue.setRealAnswerText(realAnswerText);
			allQuestionObjects.remove(actualIndex);
			allQuestionObjects.add(actualIndex, curQue);
			
			ret = false;
		}
		// True only when the checked option is the correct one; the callers in this class ignore
		// the result.
		return ret;

	}

	
	void showAnswer(int selRId) {
		// Checking the correct button fires the group listener, so on the last question this also
		// opens the end-of-category dialog.
		RadioButton r = ((RadioButton) findViewById(selRId));
		r.setChecked(true);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.next_btn) {

			// The selection is recorded before moving, so returning to this question later
			// restores it through setAnswers.
			checkAnswer();
			questionIndex++;
			setQuestion(true);

		} else if (v.getId() == R.id.show_answer) {

			showAnswer(curCorrectAnswerOption);

		} else if (v.getId() == R.id.prev_btn) {
			checkAnswer();
			questionIndex--;
			setQuestion(false);
		}
	}

}
