/*
 * Holds one choice question together with the user's answer state, and carries both across a
 * Parcel so a whole answered list can be sent in an Intent. The setters change only the answer
 * state; the question text, option keys, option texts and answer key are set once in the
 * constructor. writeToParcel and the Parcel constructor must keep the same field order, or values
 * land in the wrong fields.
 */
package com.telrilix.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One choice question with the user's answer to it: the option chosen ("-1" for none), its text,
 * the right option's text, and whether it was right or skipped.
 */
public class ChoiceQuestionObject implements Parcelable {

	/**
	 * answer holds the right option's number as a string; the tests parse it with Integer.parseInt
	 * and find the radio button whose id is that number.
	 */
	String subquestion, answer, main;
	String[] optionKeys;
	ArrayList<String> optionStringValues;
	Boolean correctWrong, skipped;
	String userAnswerOption, userAnswerText, realAnswerText;

	public ChoiceQuestionObject(String subquestion, String answer, String[] optionKeys,
			ArrayList<String> optionStringValues, String main, Boolean correctWrong,
			Boolean skipped, String userAnswerOption, String userAnswerText,
			String realAnswerText) {
		this.subquestion = subquestion;
		this.answer = answer;
		this.optionKeys = optionKeys;
		this.optionStringValues = optionStringValues;
		this.main = main;
		this.correctWrong = correctWrong;
		this.skipped = skipped;
		this.userAnswerOption = userAnswerOption;
		this.userAnswerText = userAnswerText;
		this.realAnswerText = realAnswerText;
	}

	ChoiceQuestionObject(Parcel in) {
		// Reads match writeToParcel one for one: subquestion, answer, the key array, the option
		// list, main, the two flags as ints, then the three answer strings; Java's left-to-right
		// argument evaluation keeps that order.
		this(in.readString(), in.readString(), in.createStringArray(), in.createStringArrayList(),
				in.readString(), in.readInt() == 1, in.readInt() == 1, in.readString(),
				in.readString(), in.readString());
	}

	public String getMain() {
		return main;
	}

	public String getSubquestion() {
		return subquestion;
	}

	public String getAnswer() {
		return answer;
	}

	public ArrayList<String> getOptionStringValues() {
		return optionStringValues;
	}

	public String getUserAnswerOption() {
		return userAnswerOption;
	}

	public String getUserAnswerText() {
		return userAnswerText;
	}

	public String getRealAnswerText() {
		return realAnswerText;
	}

	public Boolean getCorrectWrong() {
		return correctWrong;
	}

	public void setCorrectWrong(Boolean correctWrong) {
		this.correctWrong = correctWrong;
	}

	public void setSkipped(Boolean skipped) {
		this.skipped = skipped;
	}

	public void setUserAnswerOption(String userAnswerOption) {
		this.userAnswerOption = userAnswerOption;
	}

	public void setUserAnswerText(String userAnswerText) {
		this.userAnswerText = userAnswerText;
	}

	public void setRealAnswerText(String realAnswerText) {
		this.realAnswerText = realAnswerText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(subquestion);
		dest.writeString(answer);
		// Both writers record the length first, so createStringArray and createStringArrayList
		// rebuild them, and a null written here reads back as null.
		dest.writeStringArray(optionKeys);
		dest.writeStringList(optionStringValues);
		dest.writeString(main);
		// Both flags are unboxed, so correctWrong and skipped must be non-null before parcelling;
		// true travels as 1 and anything else reads back as false.
		dest.writeInt(correctWrong ? 1 : 0);
		dest.writeInt(skipped ? 1 : 0);
		dest.writeString(userAnswerOption);
		dest.writeString(userAnswerText);
		dest.writeString(realAnswerText);
	}

	public static final Parcelable.Creator<ChoiceQuestionObject> CREATOR = new Parcelable.Creator<ChoiceQuestionObject>() {
		public ChoiceQuestionObject createFromParcel(Parcel in) {
			return new ChoiceQuestionObject(in);
		}

		public ChoiceQuestionObject[] newArray(int size) {
			return new ChoiceQuestionObject[size];
		}
	};
}
