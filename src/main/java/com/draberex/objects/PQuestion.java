/*
 * Carries one answered question across a Parcel so it can travel inside an Intent or Bundle. The
 * Parcel constructor reads the three strings and then the flag in the same order writeToParcel
 * writes them, with the flag stored as 1 or 0.
 */
package com.draberex.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answered test question for the summary: the question, the user's answer, the correct one
 * and whether they match.
 */
public class PQuestion implements Parcelable {

	String question, uAnswer, cAnswer;
	Boolean correctWrong;

	public PQuestion(String question, String uAnswer, String cAnswer, Boolean correctWrong) {
		this.question = question;
		this.uAnswer = uAnswer;
		this.cAnswer = cAnswer;
		this.correctWrong = correctWrong;
	}

	PQuestion(Parcel in) {
		// Java evaluates arguments left to right, so these reads follow the write order;
		// reordering either side would swap the strings.
		this(in.readString(), in.readString(), in.readString(), in.readInt() == 1);
	}

	public String getQuestion() {
		return question;
	}

	public String getuAnswer() {
		return uAnswer;
	}

	public String getcAnswer() {
		return cAnswer;
	}

	public Boolean getCorrectWrong() {
		return correctWrong;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(question);
		dest.writeString(uAnswer);
		dest.writeString(cAnswer);
		// correctWrong is unboxed here, so it must be non-null when the object is parcelled.
		dest.writeInt(correctWrong ? 1 : 0);
	}

	public static final Parcelable.Creator<PQuestion> CREATOR = new Parcelable.Creator<PQuestion>() {
		public PQuestion createFromParcel(Parcel in) {
			return new PQuestion(in);
		}

		public PQuestion[] newArray(int size) {
			return new PQuestion[size];
		}
	};
}
