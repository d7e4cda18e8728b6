/*
 * Runs a multiple-choice quiz from a JSON asset. It reads the asset named by the folder_name
 * argument, parses it into QuestionObjects and shuffles the order in which they are asked. Each
 * question is drawn as a heading, a numbered question and a radio group. Submit checks the choice.
 * When Mode is "1" (practice), a wrong answer can be retried and only a correct one moves on.
 * Otherwise every answer is counted and recorded in pQ, and after the last question the percentage
 * is saved and ShowResult is shown.
 */
package com.draberex.practice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draberex.commons.Common;
import com.draberex.commons.GlobalClass;
import com.draberex.dialogs.ConfirmationDialog;
import com.draberex.dialogs.ShowResult;
import com.draberex.interfaces.MyConfirmationOnClickListener;
import com.draberex.objects.PQuestion;
import com.draberex.objects.QuestionObject;
import com.telrilix.englishtenses.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PracticeGrammar extends Fragment {
	View rootView;
	Common common;
	/** The main layout of the test */
	LinearLayout mainqLinear = null;
	/** The linear layout for the each question */
	LinearLayout qLinear;
	ImageView shareQuestion;
	Button showAnswer, submit;
	ArrayList<QuestionObject> allObjects = null;
	ArrayList<PQuestion> pQ = new ArrayList<PQuestion>();
	/**
	 * A shuffled list of indexes into allObjects; list.get(qCount) picks the next question.
	 */
	List<Integer> list;
	/**
	 * The number of questions shown so far, which is also the next position in list.
	 */
	int qCount = 0;
	/**
	 * curAnswer holds the correct option number as text, such as "2", matching the radio button
	 * ids 1..n.
	 */
	String curAnswer = "", curQuestion = "", curAnswerText = "";
	String selected_button = "";
	String selected_folder = "";
	String Mode = "";
	Boolean practiceMode = false;

	int correctCount = 0, wrongCount = 0;
	TextView crctWrng = null;

	Bundle b;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Fragment fields outlive the view, so they are reset here and each new view starts the
		// test from the beginning.
		qCount = 0;
		correctCount = 0;
		wrongCount = 0;
		pQ = new ArrayList<PQuestion>();

		curAnswer = "";
		curQuestion = "";
		curAnswerText = "";
		selected_button = "";
		selected_folder = "";
		Mode = "";
		practiceMode = false;

		/** Inflating the current fragment's view with practise.xml */
		rootView = inflater.inflate(R.layout.practise, container, false);
		common = new Common(getActivity());

		// This must run after rootView is inflated, because it looks up crctWrng, and before any
		// showStatus call.
		hideStatus();

		// getArguments() must be set; if folder_name is missing, the path below ends at the parent
		// folder itself.
		String param = getArguments().getString("folder_name");
		if (param != null) {
			selected_folder = param;
		}

		mainqLinear = (LinearLayout) rootView.findViewById(R.id.mainqLinear);
		qLinear = (LinearLayout) rootView.findViewById(R.id.qLinear);
		showAnswer = (Button) rootView.findViewById(R.id.answerButton);

		submit = (Button) rootView.findViewById(R.id.submitButton);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				checkAnswer();
			}
		});

		// The order matters: generateRand needs allObjects, and getNextQuestion needs list.
		String file_name = common.getParentFolderName() + File.separator
				+ selected_folder;
		String jsonString = getJSON(file_name);
		allObjects = getQuestions(jsonString);
		generateRand();
		getNextQuestion();

		myListener = new MyConfirmationOnClickListener() {

			@Override
			public void onOKButtonClick() {
				// Yes closes the dialog and leaves the test by popping the back stack; No only
				// closes the dialog.
				if (confirm.isShowing())
					confirm.dismiss();
				getActivity().getSupportFragmentManager().popBackStack();
			}

			@Override
			public void onCancelButtonClick() {
				confirm.dismiss();
			}
		};

		showAnswer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only the option number is shown, not the option's text.
				Common.showAlert(getActivity(), "Answer", "Answer is option : "
						+ curAnswer, false);
			}
		});
		return rootView;
	}

	/**
	 * The title is the file name without ".html" plus the question number over the total. For
	 * "tenses/Past.html" with qCount 2 of 10, it shows "Past [3/10]".
	 */
	void setTitle() {
		String t = selected_folder.substring(
				selected_folder.lastIndexOf("/") + 1, selected_folder.length())
				.replace(".html", "");
		String qRem = (qCount + 1) + File.separator + allObjects.size();
		// practiceMode is set only here, which is why getNextQuestion calls setTitle before it
		// checks practiceMode.
		Mode = getArguments().getString("Mode");
		if (Mode != null) {
			if (Mode.equalsIgnoreCase("1")) {
				practiceMode = true;
			}
			common.setTitle(t + " [" + qRem + "]");
		}
	}

	void animateView(View v) {
	}

	/**
	 * Every index 0..n-1 appears once, so each question is asked exactly once per run.
	 */
	void generateRand() {
		list = new ArrayList<Integer>();
		for (int i = 0; i < allObjects.size(); i++) {
			list.add(i);
		}
		Collections.shuffle(list);
	}

	ConfirmationDialog confirm;
	MyConfirmationOnClickListener myListener = null;

	/**
	 * Builds plain text: the heading, a blank line, "Q. " with the question, then numbered options
	 * such as "1.is" and "2.are". qCount must be at least 1, or get(-1) throws.
	 */
	String makeQuestionHTML() {
		String que = "";
		QuestionObject q = allObjects.get(qCount - 1);
		que += q.getMain().trim() + "\n" + "\n" + "Q. "
				+ q.getSubquestion().trim() + "\n";
		int numOptions = q.getOption().size();
		ArrayList<String> allOptions = q.getOption();
		for (int p = 0; p < numOptions; p++) {
			que += (p + 1) + "." + allOptions.get(p) + "\n";
		}

		return que;
	}

	/**
	 * Fragment declares no key callback, so this runs only when something calls it. It returns
	 * true for every key code.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!practiceMode) {
				confirm = new ConfirmationDialog(getActivity(),
						"Quit the test?", "Quit the test?", "Yes", "No",
						myListener);
				confirm.show();
			} else {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		}
		return true;
	}

	/**
	 * Shows the next question while any remain; otherwise it ends the run with the test result or
	 * the practice alert.
	 */
	void getNextQuestion() {
		setTitle();
		if (allObjects.size() > qCount) {

			// Both layouts are cleared so that only one radio group with id 100 exists when
			// checkAnswer looks it up.
			qLinear.removeAllViews();

			QuestionObject q = allObjects.get(list.get(qCount));
			mainqLinear.removeAllViews();
			mainqLinear.addView(setMainHeading(q.getMain().trim()));
			qLinear.addView(setQuestion((qCount + 1) + ". "
					+ q.getSubquestion().trim()));
			// TestSummary shows this static value, so it holds the heading of the last question
			// shown.
			GlobalClass.Q_TITLE = q.getMain().trim();
			curQuestion = q.getSubquestion().trim();
			qLinear.addView(setOptions(q.getOption()));

			curAnswer = q.getAnswer();
			// qCount is raised after drawing, so while the user answers it is one past the current
			// position in list.
			qCount++;
		} else {
			if (!practiceMode) {
				String[] p = selected_folder.split("/");
				// The float cast makes this real division: 7 correct and 3 wrong give 70.0. With
				// no answers, 0/0.0f gives NaN.
				float totalPer = (correctCount / (float) (correctCount + wrongCount)) * 100.0f;
				// The key is the file name without ".html", so "tenses/Past.html" is saved under
				// "Past".
				common.saveToPreferences(
						p[p.length - 1].replace(".html", ""),
						String.valueOf(totalPer));
				ShowResult show = new ShowResult(
						getActivity(), correctCount,
						wrongCount, Mode, selected_folder,
						String.valueOf(totalPer), pQ);
				show.show();
			} else {
				showAlert();
			}
		}
	}

	void showAlert() {
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.create();
		alertDialog.setTitle("Congrats");
		alertDialog.setMessage("All Questions are over in this category.");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
		alertDialog.setIcon(R.drawable.correct);
		alertDialog.show();
	}

	/**
	 * Returns whether the chosen option was correct. With nothing ticked, it only shows "Tick an
	 * answer" and changes no counts.
	 */
	Boolean checkAnswer() {
		Boolean correct = false;
		RadioGroup r = (RadioGroup) rootView.findViewById(100);
		int selectedId = r.getCheckedRadioButtonId();
		if (selectedId != -1) {
			if (practiceMode) {
				// Radio ids equal option numbers, so a choice of id 2 matches curAnswer "2".
				if (curAnswer.equals(String.valueOf(selectedId))) {
					// In practice mode a correct answer moves on and records nothing; a wrong one
					// leaves the question in place for another try.
					getNextQuestion();
					correct = true;
					showStatus("Wow! Correct Answer");
					crctWrng.setBackgroundColor(Color.GREEN);
				} else {
					correct = false;
					showStatus("Wrong answer, Try again...");
					crctWrng.setBackgroundColor(Color.RED);
				}
			} else {
				if (curAnswer.equals(String.valueOf(selectedId))) {
					correct = true;
					correctCount++;
					crctWrng.setBackgroundColor(Color.GREEN);
				} else {
					correct = false;
					wrongCount++;
					crctWrng.setBackgroundColor(Color.RED);
				}
				RadioButton rBtn = (RadioButton) rootView
						.findViewById(selectedId);
				String curUserAnswer = rBtn.getText().toString().trim();

				// curAnswer must parse to a number from 1 to the option count, because it picks
				// the correct button by position.
				RadioButton rb = (RadioButton) r.getChildAt((Integer
						.parseInt(curAnswer)) - 1);
				curAnswerText = rb.getText().toString().trim();
				// This must run before getNextQuestion, which overwrites curQuestion with the next
				// question's text.
				setSummary(curUserAnswer, curAnswerText, correct);
				getNextQuestion();
			}
		} else {
			showStatus("Tick an answer");
			crctWrng.setBackgroundColor(Color.RED);
		}
		return correct;
	}

	void setSummary(String curUserAnswer, String curAnswerText, Boolean correct) {
		pQ.add(new PQuestion(curQuestion, curUserAnswer, curAnswerText, correct));
	}

	/**
	 * The message is hidden again by mUpdateTimeTask 2000 ms after it is posted.
	 */
	void showStatus(String txt) {
		animateView(crctWrng);
		crctWrng.setText(txt);
		crctWrng.setVisibility(TextView.VISIBLE);
		mHandler.postDelayed(mUpdateTimeTask, 2 * 1000);
	}

	private Handler mHandler = new Handler();
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			crctWrng.setVisibility(TextView.GONE);
		}
	};

	void hideStatus() {
		crctWrng = (TextView) rootView.findViewById(R.id.correct_wrong);
		crctWrng.setVisibility(TextView.GONE);
	}

	TextView setQuestion(String qtxt) {
		TextView question = new TextView(getActivity());
		question.setTextSize(20.0f);
		question.setText(qtxt);
		Common.setFont(getActivity(), question);
		question.setPadding(5, 5, 5, 5);
		setMargins(question, 0, 0, 0, 5);
		animateView(question);
		return question;
	}

	/**
	 * Replaces the view's layout params with full width and wrapped height, then applies the given
	 * margins in pixels.
	 */
	void setMargins(View view, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		view.setLayoutParams(params);
	}

	TextView setMainHeading(String qtxt) {
		TextView question = new TextView(getActivity());
		question.setTextSize(18.0f);
		question.setTypeface(null, Typeface.BOLD);
		question.setText(qtxt);
		question.setPadding(5, 5, 5, 5);
		Common.setFont(getActivity(), question);
		setMargins(question, 0, 0, 0, 5);
		return question;
	}

	/**
	 * The group gets id 100 and the buttons get ids 1..n in option order, so checkAnswer can read
	 * the option number from the checked id.
	 */
	RadioGroup setOptions(ArrayList<String> options) {
		RadioGroup rd = new RadioGroup(getActivity());
		rd.setId(100);
		for (int t = 0; t < options.size(); t++) {
			RadioButton r = new RadioButton(getActivity());
			r.setText(options.get(t));
			r.setId(t + 1);
			Common.setFont(getActivity(), r);
			setMargins(r, 0, 0, 10, 4);
			rd.addView(r);
			r.setButtonDrawable(R.drawable.custom_radiobutton);
		}
		animateView(rd);
		return rd;
	}

	/**
	 * Expects an array of objects, each with "Mainhd" and "Sub". "Sub" is read as text and parsed
	 * again, so it may be an array or a string holding one. Each sub-item becomes one
	 * QuestionObject with "quetn" and "Answr". Its comma-separated "optns" names the fields that
	 * hold the option texts, so "a,b" reads fields "a" and "b". The names are not trimmed after
	 * the split. On any exception, parsing stops and the items already built are returned.
	 */
	public ArrayList<QuestionObject> getQuestions(String Text) {

		ArrayList<QuestionObject> qObjs = new ArrayList<QuestionObject>();
		try {

			/** Creating JSON Array */
			JSONArray jArray = new JSONArray(Text);
			/** Parsing the JSON Array */
			for (int o = 0; o < jArray.length(); o++) {

				JSONObject json_data2 = jArray.getJSONObject(o);
				String main = json_data2.getString("Mainhd");
				/** Creating Another JSON Array */
				JSONArray subQ = new JSONArray(json_data2.get("Sub").toString()
						.trim());
				/** Parsing over Another JSON object */
				for (int i = 0; i < subQ.length(); i++) {
					JSONObject json_data = subQ.getJSONObject(i);

					String[] options = json_data.getString("optns")
							.trim().split(",");
					ArrayList<String> optionTexts = new ArrayList<>();
					for (int j = 0; j < options.length; j++) {
						optionTexts.add(json_data.getString(options[j]));
					}

					QuestionObject obj = new QuestionObject(json_data
							.getString("quetn"),
							json_data.getString("Answr"), options, optionTexts, main);
					qObjs.add(obj);
				}
			}
			return qObjs;

		} catch (Exception e) {
			/** Catching if any exception */
			System.out.println(e.getMessage() + "cause" + e.getCause());
		}
		return qObjs;
	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it with the platform
	 * default charset. Returns null if opening or reading throws an IOException.
	 */
	String getJSON(String file_name) {
		String json = null;
		try {
			InputStream is = getActivity().getAssets().open(file_name);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer);

		} catch (IOException ex) {
			ex.printStackTrace();

		}
		return json;
	}
}
